#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt2 and framework-res.apk), then builds everything and runs all tests.
set -eu
cd "$(dirname "$0")/.."
bash build/install-tools.sh
mvn -B -ntp package "$@"
