#!/usr/bin/env bash
# Starts the app: Robolectric launches MainActivity with the server stand-in running, hands it the
# optional deep link (gowncolor://...) or MainDest route (Home, Setting, ...) and saves a PNG of each
# screen it reaches to target/screens/.   ./start.sh [deep-link-uri|route]
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -o -q test-compile
exec mvn -B -o surefire:test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.arg="${1:-}" -Dstart.seconds="${START_SECONDS:-12}"
