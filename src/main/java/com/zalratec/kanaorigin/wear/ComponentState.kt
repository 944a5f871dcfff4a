/*
 * Enumerates the two states a component can take: pressed or released.
 */
package com.zalratec.kanaorigin.wear

enum class ComponentState { Pressed, Released }
