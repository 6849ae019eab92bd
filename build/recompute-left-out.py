#!/usr/bin/env python3
"""Rewrites build/left-out.txt: the files of src/main/java that do not compile yet.

Starts from every file but the pieces that are never built (A.2.java beside A.java, and the two pieces of
the app's R, which aapt generates), compiles with Maven, leaves out each file that shows an error, and
repeats until the rest compiles.  Run from the project's root: python3 build/recompute-left-out.py
"""
import os
import re
import subprocess
import sys

ROOT = "src/main/java"
LIST = "build/left-out.txt"
WORK = "target/left-out.work"  # the list while it is being worked out
NEVER = re.compile(r"(\.\d+\.(java|kt)$)|^com/orange/myorange/obe/R\.java$")
ERROR_FILE = re.compile(r"target/included-src/(\S+?\.(?:java|kt))\b")
HEADER = "# Files of src/main/java left out of the build: each fails to compile, or is a piece never built.\n" \
         "# Written by build/recompute-left-out.py; it only shrinks as the missing classes come in.\n"


def sources():
    for d, _, files in os.walk(ROOT):
        for f in files:
            if f.endswith((".java", ".kt")):
                yield os.path.relpath(os.path.join(d, f), ROOT)


def write(left, path):
    with open(path, "w") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(left)))


def main():
    os.makedirs("target", exist_ok=True)
    left = {p for p in sources() if NEVER.search(p)}
    round_no = 0
    while True:
        round_no += 1
        write(left, WORK)
        run = subprocess.run(["mvn", "-B", "compile", "-Dleft.out=" + os.path.abspath(WORK)], capture_output=True, text=True)
        if run.returncode == 0:
            write(left, LIST)
            print(f"round {round_no}: compiles; {len(left)} files left out")
            return 0
        failing = {m.group(1) for m in ERROR_FILE.finditer(run.stdout)} - left
        if not failing:
            sys.stdout.write(run.stdout[-5000:])
            print("the build fails without naming a source file", file=sys.stderr)
            return 1
        left |= failing
        print(f"round {round_no}: {len(failing)} more files left out ({len(left)} in all)", flush=True)


if __name__ == "__main__":
    sys.exit(main())
