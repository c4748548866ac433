#!/usr/bin/env bash
# Starts the app under Robolectric as Android would: the manifest's Application, then the launcher
# activity (LoadingActivity); prints the texts that the first screen shows and saves its screenshot.
set -euo pipefail
cd "$(dirname "$0")/.."
missing=$(grep -E '^(com/garrino/education/community/(EducationApplication|LoadingActivity|LoadingViewModel)\.kt)$' build/left-out.txt || true)
if [ -n "$missing" ]; then
  echo "The app cannot start yet: its start path is left out of the build because it does not compile yet:"
  echo "$missing" | sed 's/^/  src\/main\/java\//'
  echo "(see README.md, 'Files left out of the build'; the issue 'Start' brings them in)"
  exit 1
fi
