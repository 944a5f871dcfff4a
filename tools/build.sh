#!/usr/bin/env bash
# Prepares the Android libraries and resources (tools/prepare.py), then runs Maven with the given
# arguments, e.g. `bash tools/build.sh test`. BUILD_DIR (default target) keeps separate builds apart.
set -e
cd "$(dirname "$0")/.."
export BUILD_DIR="${BUILD_DIR:-target}"
python3 tools/prepare.py
exec mvn -B -DbuildDir="$(realpath "$BUILD_DIR")" "$@"
