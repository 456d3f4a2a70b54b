#!/bin/sh
# Starts the app as Android would (AnihowApp, then the launcher activity) inside Robolectric, with the
# backend stand-in running; prints the screen's texts. On x86_64 it also draws them into
# target/screenshots/*.png (Robolectric's native graphics have no Arm Linux build).
cd "$(dirname "$0")/.."
if [ "$(uname -m)" = x86_64 ]; then GRAPHICS="-Drobolectric.graphicsMode=NATIVE"; else GRAPHICS=""; fi
exec mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false $GRAPHICS
