#!/usr/bin/env bash
# Starts the program: the stand-in server on 127.0.0.1 and the app in Robolectric, from the
# manifest's LAUNCHER activity through consent to the main screen; clicks through the five tabs,
# prints the visible texts of each and writes each screen as a PNG under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test -Dtest='StartProgramTest#startCommand'
cat target/screens/run.txt
