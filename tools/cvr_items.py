"""The default-locale string items the code gives (offset and size in values/strings.commonMain.cvr) and
the key each belongs to; read by tools/cvr-default.py and tools/res-accessors.py."""
import re
num = r'(0x[0-9a-fA-F]+|\d+)L?'
KEY = r'(?:"string:|key\s*=\s*")([A-Za-z0-9_]+)"'
def block_key(s, p):
    # the key of the innermost brace block around p that names one key (a builder's body), else the last
    # key named before p in the first block that names several (a `when` of builders)
    i, depth = p, 0
    while i > 0:
        i -= 1
        if s[i] == '}': depth += 1
        elif s[i] == '{' and depth: depth -= 1
        elif s[i] == '{':
            j, d = p, 1
            while j < len(s) and d:
                d += {'{': 1, '}': -1}.get(s[j], 0); j += 1
            ks = set(re.findall(KEY, s[i:j]))
            if len(ks) == 1: return ks.pop()
            if ks: break
    ks = re.findall(KEY, s[i:p])
    return ks[-1] if ks else None
def code_items(s):
    # (offset, size, key) of each default item the source text s gives
    for m in re.finditer(r'values/strings\.commonMain\.cvr"', s):
        after = s[m.end():m.end() + 300]
        mo, ms = re.search(r'offset\s*=\s*' + num, after), re.search(r'size\s*=\s*' + num, after)
        if mo and ms and mo.start() < 150:
            o, z = int(mo.group(1), 0), int(ms.group(1), 0)
        else:
            mm = re.match(r'\s*,\s*' + num + r'\s*,\s*' + num, after)
            if not mm:
                continue
            o, z = int(mm.group(1), 0), int(mm.group(2), 0)
        yield o, z, block_key(s, m.start())
