#!/usr/bin/env bash
# Prints how many of the first commit's classes the build compiled, out of how many.
# A first-commit file counts when its class (followed through a rename) is in the build's classes folder;
# a piece A.2.java counts through A. Argument: the build folder (default target).
cd "$(dirname "$0")/.."
CLASSES=${1:-target}/classes
FIRST=$(git rev-list --max-parents=0 HEAD)
git diff -M --name-status "$FIRST" HEAD -- src/main/java | awk '$1 ~ /^R/ {print $2" "$3}' > /tmp/first-commit-renames.$$
git ls-tree -r --name-only "$FIRST" -- src/main/java | python3 -c '
import os, sys
classes, renames = sys.argv[1], dict(l.split() for l in open(sys.argv[2]))
total = built = 0
for path in sys.stdin.read().split():
    if not path.endswith(".java"): continue
    total += 1
    path = renames.get(path, path)
    name = path[len("src/main/java/"):-len(".java")]
    if name.endswith(".2"): name = name[:-2]
    built += os.path.exists(os.path.join(classes, name + ".class"))
print(f"first commit: {built} of {total} classes compiled")
' "$CLASSES" /tmp/first-commit-renames.$$
rm -f /tmp/first-commit-renames.$$
