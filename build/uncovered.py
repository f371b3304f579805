#!/usr/bin/env python3
"""Prints each path of excluded-sources.txt that no README line covers: a `quoted` name in the README
that is the path (or its end, with or without the extension), a folder that holds it (`app/webmap`;
a one-word folder only at the top: `tokens`), a glob of it (one without a folder that starts with `*` or
`ComposableSingletons`, names that many folders hold, only beside a folder named in the same list item), or its class name (the file's name without `.2` and extension; `a.b.Name` counts
as `Name`) where no excluded file of another folder has that name, else beside a folder of the path in the same item. Run from the repository's root; -v also prints what covers each path."""
import fnmatch, re, sys

text = re.sub(r'```.*?```', '', open('README.md').read(), flags=re.S)
paths, classes, globs, near = set(), set(), set(), set()
for item in re.split(r'\n(?=\s*- )|\n\s*\n', text):
    toks = []
    for span in re.findall(r'`([^`]+)`', item):
        for t in re.split(r'[\s,()]+', re.sub(r'/\s*\n\s*', '/', span)):
            t = t.strip()
            t = re.sub(r'/\*?$', '', t) if t.endswith('/') or t.endswith('/*') else t
            if t:
                toks.append(t)
    folders = [re.sub(r'/([A-Z][^/]*|[^/]*\.(kt|java))$', '', t) for t in toks if '/' in t and '*' not in t]
    for t in toks:
        if '*' in t and '/' not in t and (t.startswith('*') or t.startswith('ComposableSingletons')):
            globs.update(f + '/' + t for f in folders)
        elif '*' in t:
            globs.add(t)
        else:
            paths.add(t)
            if '/' not in t:
                c = re.sub(r'\.(kt|java)$', '', t).split('.')[-1]
                classes.add(c)
                for f in folders:  # a folder of the same item, or the folder of a file it names
                    near.add((f, c))

def stem(p):
    return re.sub(r'(\.\d+)?\.(kt|java)$', '', p)

excluded = open('excluded-sources.txt').read().split()
stems = {}
for q in excluded:
    stems.setdefault(stem(q.rsplit('/', 1)[-1]), set()).add(q.rsplit('/', 1)[0])

def covers(p):
    c = stem(p.rsplit('/', 1)[-1])
    if c in classes and len(stems[c]) == 1:
        return 'class ' + c
    for f, n in near:
        if n == c and '/' + f + '/' in '/' + p:
            return f + ' ' + c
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

for p in excluded:
    c = covers(p)
    if not c:
        print(p)
    elif '-v' in sys.argv:
        print(p, '<-', c)
