#!/usr/bin/env python3
"""Writes the default-locale compose string file (values/strings.commonMain.cvr) that the app's
StringResource items point into: each default item gets a record "string|<key>|<base64 text>"
at the offset and size the code gives, the text an English wording of the key fitted to the size."""
import base64, glob, re, sys
src, out = sys.argv[1], sys.argv[2]
TEXT = {'app_name': 'Gown Color'}
num = r'(0x[0-9a-fA-F]+|\d+)L?'
items = {}
for f in sorted(glob.glob(src + '/**/*.kt', recursive=True) + glob.glob(src + '/**/*.java', recursive=True)):
    s = open(f).read()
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
        ks = list(re.finditer(r'(?:"string:|key\s*=\s*")([A-Za-z0-9_]+)"', s[max(0, m.start() - 6000):m.start()]))
        key = ks[-1].group(1) if ks else None
        items[(o, z)] = key
buf = bytearray()
end = 0
for (o, z), key in sorted(items.items()):
    if o < end:
        continue  # an item that lies inside an earlier one keeps the earlier bytes
    words = TEXT.get(key) or (key or 'text').replace('_', ' ').strip()
    text = (words[:1].upper() + words[1:]).encode()
    # the reader takes the record's type and last field only, so the key field takes up the slack
    if 4 * -(-len(text) // 3) > z - 9:
        text = text[:(z - 9) // 4 * 3]
    b64 = base64.b64encode(text).decode()
    name = ((key or '_') + '_' * z)[:z - 8 - len(b64)]
    if not text or not name:
        continue
    rec = ('string|%s|%s' % (name, b64)).encode()
    buf.extend(b'\n' * (o - len(buf)))
    buf[o:o + z] = rec
    end = o + z
buf.extend(b'\n')
open(out, 'wb').write(bytes(buf))
print(len(items), 'items,', len(buf), 'bytes')
