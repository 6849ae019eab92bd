#!/usr/bin/env python3
"""Rewrites build/left-out.txt: the files of src/main/java that do not compile yet.

Starts from every file but the pieces that are never built (A.2.java beside A.java, and the app's
R, which aapt generates), compiles with Maven, leaves out each file that shows an error, and
repeats until the rest compiles.  A file that names a class of a file just left out goes with it at once
(it would fail in the next round); a last pass takes those back and keeps the ones that compile.
Run from the project's root: python3 build/recompute-left-out.py   (log: target/recompute.log)
"""
import os
import re
import subprocess
import sys

ROOT = "src/main/java"
LIST = "build/left-out.txt"
WORK = "target/left-out.work"  # the list while it is being worked out
LOG = "target/recompute.log"
NEVER = re.compile(r"(\.\d+\.(java|kt)$)|^com/orange/myorange/obe/R\.java$")
ERROR_FILE = re.compile(r"target/included-src/(\S+?\.(?:java|kt))\b")
HEADER = "# Files of src/main/java left out of the build: each fails to compile, or is a piece never built.\n" \
         "# Written by build/recompute-left-out.py; it only shrinks as the missing classes come in.\n"
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMPORT = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)", re.M)
WORD = re.compile(r"[A-Za-z_]\w*")


def sources():
    for d, _, files in os.walk(ROOT):
        for f in files:
            if f.endswith((".java", ".kt")):
                yield os.path.relpath(os.path.join(d, f), ROOT)


def scan(path):
    """(package, imports, words) of a source file."""
    with open(os.path.join(ROOT, path), encoding="utf-8", errors="replace") as f:
        text = f.read()
    m = PACKAGE.search(text)
    return (m.group(1) if m else ""), set(IMPORT.findall(text)), set(WORD.findall(text))


def users(gone, files, info):
    """The files that name a class declared by one of the files in gone."""
    names = {}
    for p in gone:
        if p in info:
            names.setdefault(os.path.basename(p).split(".")[0], set()).add(info[p][0])
    found = set()
    for p in files:
        pkg, imports, words = info[p]
        for name in names.keys() & words:
            for owner in names[name]:
                if owner == pkg or owner + "." + name in imports or owner + ".*" in imports \
                        or any(i.startswith(owner + "." + name + ".") for i in imports):
                    found.add(p)
    return found


def write(left, path):
    with open(path, "w") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(left)))


def compiles(left, log, label):
    """Compiles all but left; returns the files that show errors (empty set when it compiles)."""
    write(left, WORK)
    run = subprocess.run(["mvn", "-B", "compile", "-Dleft.out=" + os.path.abspath(WORK)], capture_output=True, text=True)
    if run.returncode == 0:
        return set()
    failing = {}
    for line in run.stdout.splitlines():
        m = ERROR_FILE.search(line) if line.startswith("[ERROR]") else None
        if m and m.group(1) not in left:
            failing.setdefault(m.group(1), line.strip())
    log.write(f"== {label}: {len(failing)} failing\n" + "".join(f"  {v[:300]}\n" for v in failing.values()))
    log.flush()
    if not failing:
        sys.stdout.write(run.stdout[-5000:])
        raise SystemExit("the build fails without naming a source file")
    return set(failing)


def converge(left, info, log, label, follow, errored):
    round_no = 0
    while True:
        round_no += 1
        failing = compiles(left, log, f"{label} round {round_no}")
        if not failing:
            return left
        errored |= failing
        left |= failing
        while follow and failing:
            failing = users(failing, set(info) - left, info)
            left |= failing
        print(f"{label} round {round_no}: {len(left)} files left out", flush=True)


def main():
    os.makedirs("target", exist_ok=True)
    files = sorted(sources())
    info = {p: scan(p) for p in files}
    never = {p for p in files if NEVER.search(p)}
    errored = set()
    with open(LOG, "w") as log:
        left = converge(set(never), info, log, "pass 1", True, errored)
        # take back the files that went out only for naming a file left out, and keep those that compile
        if left - never - errored:
            left = converge(never | errored, info, log, "pass 2", False, set())
    write(left, LIST)
    print(f"compiles; {len(left)} files left out")
    return 0


if __name__ == "__main__":
    sys.exit(main())
