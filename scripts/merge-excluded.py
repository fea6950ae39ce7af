#!/usr/bin/env python3
# git merge driver for sources-excluded.txt (%O %A %B): a line stays only while both sides keep it;
# a line that either side adds is added
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = [l for l in ours if (l in t) or (l not in b)]
keep += [l for l in theirs if l not in b and l not in o]
lines = sorted(set(keep))
open(sys.argv[2], "w").write("".join(l + "\n" for l in lines))
