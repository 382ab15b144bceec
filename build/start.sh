#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher intent, with the stand-in REST server up on 127.0.0.1.
# Prints the visible texts of the screen a user sees and writes a PNG of it to app/target/screen.png.
set -eu
cd "$(dirname "$0")/.."
bash build/install-tools.sh
mvn -B -q -ntp install -DskipTests
mvn -B -q -ntp -pl app surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
grep -E '^(==|  )' app/target/surefire-reports/com.zenlalin.michelthomasapp.AppStart-output.txt
