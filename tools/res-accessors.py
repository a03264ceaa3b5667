#!/usr/bin/env python3
"""Writes the compose Res accessors the code reads (Res.string.<key>, Res.drawable.<name>) that no
file declares: app/resources/strings/ResAccessors.kt. A drawable comes from the factory class and
index that build it where one is compiled (README's left-out list says which are not), else from
its placeholder files; a string gets its default-locale item (the offset the code gives, or one
appended to the default .cvr for keys the code gives none)."""
import glob, os, re, sys, base64
from cvr_items import code_items
root = sys.argv[1]
src = root + '/src/main/java'
readme = open(root + '/README.md').read()
left_out = set(re.findall(r'^- `([^`]+)`', readme.split('## Left out of the build', 1)[1], re.M))
files = [f for f in glob.glob(src + '/**/*.kt', recursive=True) + glob.glob(src + '/**/*.java', recursive=True)]
rel = lambda f: os.path.relpath(f, src)
text = {f: open(f).read() for f in files}
used_s, used_d = set(), set()
for f, s in text.items():
    used_s.update(re.findall(r'\bRes\.string\.([A-Za-z0-9_]+)', s))
    used_d.update(re.findall(r'\bRes\.drawable\.([A-Za-z0-9_]+)', s))
defined_s = set()
mine = 'app/resources/strings/ResAccessors.kt'
for f, s in text.items():
    if rel(f) in left_out or rel(f) == mine: continue
    defined_s.update(re.findall(r'val Res\.string\.([A-Za-z0-9_]+)', s))
    m = re.search(r'object string \{(.*)', s, re.S)
    if m and 'object Res' in s:
        defined_s.update(re.findall(r'public val ([a-z_0-9]+)\s*:', m.group(1)))
defined_d = set()
for f, s in text.items():
    if rel(f) in left_out or rel(f) == mine: continue
    defined_d.update(re.findall(r'val Res\.drawable\.([A-Za-z0-9_]+)', s))
# drawable factories: compiled Kotlin/Java classes with one Int parameter and inline "N -> DrawableResource("drawable:x""
fact = {}
for f, s in text.items():
    if rel(f) in left_out or not rel(f).startswith(('app/resources/', 'resources/')): continue
    pkg = re.search(r'^package ([\w.]+)', s, re.M).group(1).rstrip(';')
    cm = re.search(r'(?:class|public final class) (\w+)\s*\(\s*(?:@JvmField\s+)?(?:val\s+)?`?\$?\w+`?\s*:\s*Int', s) or \
         re.search(r'public final class (\w+) implements Function0', s)
    if not cm: continue
    for m in re.finditer(r'(?:^\s*(\d+)\s*->|case (\d+):)', s, re.M):
        n = m.group(1) or m.group(2)
        nxt = s[m.end():m.end() + 400]
        d = re.match(r'\s*(?:return\s+)?(?:new\s+)?DrawableResource\(\s*(?:id\s*=\s*)?"drawable:(\w+)"', nxt)
        if d: fact.setdefault(d.group(1), (pkg + '.' + cm.group(1), int(n)))
res_dir = root + '/src/main/resources/composeResources/com.melnelia.shared.resources'
def placeholder_items(name):
    items = []
    for d, q in (('drawable', 'setOf()'), ('drawable-hdpi', 'setOf(DensityQualifier.HDPI)'), ('drawable-xxhdpi', 'setOf(DensityQualifier.XXHDPI)')):
        for ext in ('xml', 'png', 'webp'):
            if os.path.exists('%s/%s/%s.%s' % (res_dir, d, name, ext)):
                items.append('ResourceItem(%s, "composeResources/com.melnelia.shared.resources/%s/%s.%s", -1, -1)' % (q, d, name, ext))
    return items
# default string items the code gives
default = {}
for f, s in sorted(text.items(), key=lambda i: rel(i[0]) == mine):  # the offsets the code gives first
    for o, z, key in code_items(s):
        if key: default.setdefault(key, (o, z))
cvr = res_dir + '/values/strings.commonMain.cvr'
data = bytearray(open(cvr, 'rb').read())
TEXT = {'upRefresh': 'Pull to refresh', 'pager_tab_first': 'Library', 'pager_tab_second': 'Daily'}
out = ['// Compose resource accessors the code reads and no file declares (written by tools/res-accessors.py).',
       'package app.resources.strings', '',
       'import org.jetbrains.compose.resources.DensityQualifier',
       'import org.jetbrains.compose.resources.DrawableResource',
       'import org.jetbrains.compose.resources.ResourceItem',
       'import org.jetbrains.compose.resources.StringResource', '']
objs_s, objs_d = [], []
for key in sorted(used_s - defined_s):
    if key in default: o, z = default[key]
    else:
        words = TEXT.get(key) or key.replace('_', ' ')
        words = words[:1].upper() + words[1:]
        rec = ('string|%s|%s' % (key, base64.b64encode(words.encode()).decode())).encode()
        if data.endswith(b'\n'): pass
        o, z = len(data), len(rec)
        data.extend(rec + b'\n')
    objs_s.append('    val %s: StringResource by lazy {\n        StringResource("string:%s", "%s", setOf(ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", %d, %d)))\n    }' % (key, key, key, o, z))
    out.append('val Res.string.%s: StringResource get() = CommonMainString.%s' % (key, key))
for name in sorted(used_d - defined_d):
    if name in fact:
        cls, n = fact[name]
        objs_d.append('    val %s: DrawableResource by lazy { %s(%d).invoke() as DrawableResource }' % (name, cls, n))
    else:
        items = placeholder_items(name)
        if not items:
            os.makedirs(res_dir + '/drawable', exist_ok=True)
            import struct, zlib, hashlib
            rgb = hashlib.md5(name.encode()).digest()[:3]
            raw = b''.join(b'\x00' + bytes(rgb) * 8 for _ in range(8))
            ch = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
            open('%s/drawable/%s.png' % (res_dir, name), 'wb').write(b'\x89PNG\r\n\x1a\n' + ch(b'IHDR', struct.pack('>IIBBBBB', 8, 8, 8, 2, 0, 0, 0)) + ch(b'IDAT', zlib.compress(raw)) + ch(b'IEND', b''))
            items = placeholder_items(name)
        objs_d.append('    val %s: DrawableResource by lazy {\n        DrawableResource("drawable:%s", setOf(\n            %s,\n        ))\n    }' % (name, name, ',\n            '.join(items)))
    out.append('val Res.drawable.%s: DrawableResource get() = CommonMainDrawable.%s' % (name, name))
out += ['', 'private object CommonMainString {'] + objs_s + ['}', '', 'private object CommonMainDrawable {'] + objs_d + ['}', '']
open(src + '/app/resources/strings/ResAccessors.kt', 'w').write('\n'.join(out))
open(cvr, 'wb').write(bytes(data))
print(len(used_s - defined_s), 'strings,', len(used_d - defined_d), 'drawables,', sum(1 for n in used_d - defined_d if n in fact), 'from factories')
