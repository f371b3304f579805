#!/usr/bin/env python3
"""Prints each path of excluded-sources.txt that no README line covers: a `quoted` name in the README
that is the path (or its end, with or without the extension), a folder that holds it (`app/webmap`;
a one-word folder only at the top: `tokens`), a glob of it (`*Fetcher.kt` only beside a folder named in
the same list item), or its class name (the file's name without `.2` and extension; `a.b.Name` counts
as `Name`). Run from the repository's root; -v also prints what covers each path."""
import fnmatch, re, sys

text = re.sub(r'```.*?```', '', open('README.md').read(), flags=re.S)
paths, classes, globs = set(), set(), set()
for item in re.split(r'\n(?=\s*- )|\n\s*\n', text):
    toks = []
    for span in re.findall(r'`([^`]+)`', item):
        for t in re.split(r'[\s,()]+', re.sub(r'/\s*\n\s*', '/', span)):
            t = t.strip()
            t = re.sub(r'/\*?$', '', t) if t.endswith('/') or t.endswith('/*') else t
            if t:
                toks.append(t)
    folders = [t for t in toks if '/' in t and '*' not in t]
    for t in toks:
        if t.startswith('*') and '/' not in t:
            globs.update(f + '/' + t for f in folders)
        elif '*' in t:
            globs.add(t)
        else:
            paths.add(t)
            if '/' not in t:
                classes.add(re.sub(r'\.(kt|java)$', '', t).split('.')[-1])

def stem(p):
    return re.sub(r'(\.\d+)?\.(kt|java)$', '', p)

def covers(p):
    if stem(p.rsplit('/', 1)[-1]) in classes:
        return 'class ' + stem(p.rsplit('/', 1)[-1])
    s = '/' + p
    parts = p.split('/')
    for i in range(len(parts)):
        if '/'.join(parts[:i + 1]) in paths:
            return '/'.join(parts[:i + 1])
    for t in paths:
        if '/' in t and ('/' + t + '/' in s or stem(s).endswith('/' + stem(t))):
            return t
    for g in globs:
        if fnmatch.fnmatch(p, g) or fnmatch.fnmatch(s, '*/' + g):
            return g

for p in open('excluded-sources.txt').read().split():
    c = covers(p)
    if not c:
        print(p)
    elif '-v' in sys.argv:
        print(p, '<-', c)
