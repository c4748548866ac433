#!/usr/bin/env bash
# Starts the app under Robolectric as Android would: the manifest's Application, then the launcher
# activity (LoadingActivity), against the backend stand-in (stubs/backend); prints the texts that
# the first screen shows and saves its screenshot in target/start/screen.png.
# Usage: build/start.sh [email of a seeded user to sign in first; none = a new user]
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/start; mkdir -p target
mvn -B -q test -Dtest=start.StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcompose.screens.skip=true "-Dstart.user=${1:-}" > target/start.log 2>&1 \
  || { tail -50 target/start.log; exit 1; }
cat target/start/screen.txt
[ -f target/start/screen.png ] && echo "Screenshot: target/start/screen.png"; true
