#!/usr/bin/env python3
"""Merges two versions of a Java class that two branches both added or both changed: imports and
class members are united (a member of the same name and parameter types is taken once, from OURS;
nested types are merged the same way). Also: --dedup FILE... drops a member that stands twice.
usage: merge-java.py OURS THEIRS > OUT"""
import os, re, sys

def split_top(text):
    """returns (head, body, tail) of the first top-level type: head up to its '{', body, '}'..."""
    i, n, depth = 0, len(text), 0
    start = None
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            i = text.find('\n', i); i = n if i < 0 else i; continue
        if text.startswith('/*', i):
            j = text.find('*/', i + 2); i = n if j < 0 else j + 2; continue
        if c in '"\'':
            i = skip_str(text, i); continue
        if c == '{':
            if depth == 0 and start is None:
                start = i
            depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0 and start is not None:
                return text[:start + 1], text[start + 1:i], text[i:]
        i += 1
    return None

def skip_str(text, i):
    q = text[i]
    if text.startswith('"""', i):
        j = text.find('"""', i + 3); return len(text) if j < 0 else j + 3
    i += 1
    while i < len(text) and text[i] != q:
        if text[i] == '\\': i += 1
        i += 1
    return i + 1

def members(body):
    out, i, n, depth, cur = [], 0, len(body), 0, 0
    paren = 0
    while i < n:
        c = body[i]
        if body.startswith('//', i):
            j = body.find('\n', i); i = n if j < 0 else j; continue
        if body.startswith('/*', i):
            j = body.find('*/', i + 2); i = n if j < 0 else j + 2; continue
        if c in '"\'':
            i = skip_str(body, i); continue
        if c == '(': paren += 1
        elif c == ')': paren -= 1
        elif c == '{': depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0 and paren == 0:
                # a member ends here unless an initializer continues (e.g. "= new X() {...};")
                k = i + 1
                while k < n and body[k] in ' \t': k += 1
                if k < n and body[k] in ';,)':
                    i += 1; continue
                out.append(body[cur:i + 1]); cur = i + 1
        elif c == ';' and depth == 0 and paren == 0:
            out.append(body[cur:i + 1]); cur = i + 1
        i += 1
    rest = body[cur:]
    return out, rest

def key(member):
    t = re.sub(r'/\*.*?\*/', '', member, flags=re.S)
    t = re.sub(r'//[^\n]*', '', t)
    t = re.sub(r'@\w+(\([^)]*\))?', '', t)
    m = re.search(r'[{;=]', t)
    head = t[:m.start()] if m else t
    head = ' '.join(head.split())
    # methods: name + parameter types
    tm = re.search(r'\b(class|interface|enum|record)\s+(\w+)', head)
    if tm:
        return 't:' + tm.group(2)
    if head in ('', 'static'):
        return 'b:' + str(id(member))
    mm = re.match(r'(.*?)\b(\w+)\s*\((.*)\)\s*(throws.*)?$', head)
    if mm:
        params = [p.strip().rsplit(' ', 1)[0] if ' ' in p.strip() else p.strip() for p in split_params(mm.group(3))]
        params = [re.sub(r'\b(?:\w+\.)+(\w+)', r'\1', re.sub(r'\bfinal\s+', '', p)).replace(' ', '') for p in params]
        params = [erase(p) for p in params]
        return 'm:' + mm.group(2) + '(' + ','.join(params) + ')'
    words = head.replace('=', ' ').split()
    return 'f:' + (words[-1] if words else head)

def erase(t):
    while '<' in t:
        n = re.sub(r'<[^<>]*>', '', t)
        if n == t:
            break
        t = n
    return t.replace('...', '[]')

def split_params(s):
    out, depth, cur = [], 0, ''
    for c in s:
        if c == '<': depth += 1
        elif c == '>': depth -= 1
        if c == ',' and depth == 0:
            out.append(cur); cur = ''
        else:
            cur += c
    if cur.strip(): out.append(cur)
    return out

if sys.argv[1] == '--dedup':
    for path in sys.argv[2:]:
        if not os.path.exists(path):
            continue
        text = open(path).read()
        parts = split_top(text)
        if not parts:
            continue
        ms, rest = members(parts[1])
        seen, keep = set(), []
        for m in ms:
            k = key(m)
            if k in seen:
                continue
            seen.add(k)
            keep.append(m)
        if len(keep) != len(ms):
            open(path, 'w').write(parts[0] + ''.join(keep) + rest + parts[2])
            print('deduped', path, len(ms) - len(keep), file=sys.stderr)
    sys.exit(0)
ours, theirs = open(sys.argv[1]).read(), open(sys.argv[2]).read()
a, b = split_top(ours), split_top(theirs)
if not a or not b:
    sys.stdout.write(ours); sys.exit(1)
imp_a = re.findall(r'^import [^;]+;', a[0], re.M)
imp_b = re.findall(r'^import [^;]+;', b[0], re.M)
head = a[0]
extra = [i for i in imp_b if i not in imp_a]
if extra:
    if imp_a:
        last = imp_a[-1]
        head = head.replace(last, last + '\n' + '\n'.join(extra), 1)
    else:
        head = re.sub(r'^(package [^;]+;\n)', lambda m: m.group(1) + '\n' + '\n'.join(extra) + '\n', head, count=1, flags=re.M)
def merge_type(ours_text, theirs_text):
    a, b = split_top(ours_text), split_top(theirs_text)
    if not a or not b:
        return ours_text
    ma, ra = members(a[1])
    mb, rb = members(b[1])
    index = {key(m): i for i, m in enumerate(ma)}
    add = []
    for m in mb:
        k = key(m)
        if k not in index:
            add.append(m)
        elif k.startswith('t:') and m != ma[index[k]]:
            ma[index[k]] = merge_type(ma[index[k]], m)
    return a[0] + ''.join(ma) + ''.join(add) + ra + a[2]

merged = merge_type(ours, theirs)
sys.stdout.write(head + merged[len(a[0]):])
