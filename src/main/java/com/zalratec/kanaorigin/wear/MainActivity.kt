/*
 * Inflates the main layout through ActivityMainBinding and shows its root as the activity's
 * content when it is created.
 */
package com.zalratec.kanaorigin.wear

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import com.zalratec.kanaorigin.wear.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be set here before any read, or the read throws
        // UninitializedPropertyAccessException.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
