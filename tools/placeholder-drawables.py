#!/usr/bin/env python3
"""Writes a plain placeholder for every compose drawable path the code names (one solid shape each):
an 8x8 solid PNG (also under .webp names; decoders read the content) or a one-path vector for .xml."""
import glob, re, struct, sys, zlib, hashlib, os
src, out = sys.argv[1], sys.argv[2]
FIXED = {'icon_daily_day': bytes.fromhex('0A2438')}  # text drawn on it: a colour it reads on (>= 4.5:1)
paths = set()
for f in glob.glob(src + '/**/*.kt', recursive=True) + glob.glob(src + '/**/*.java', recursive=True):
    paths.update(re.findall(r'"composeResources/(com\.melnelia\.shared\.resources/drawable[^"]*\.(?:png|webp|xml))"', open(f).read()))
def png(rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * 8 for _ in range(8))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 8, 8, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
for p in sorted(paths):
    rgb = hashlib.md5(os.path.basename(p).split('.')[0].encode()).digest()[:3]
    rgb = FIXED.get(os.path.basename(p).split('.')[0], rgb)
    dst = os.path.join(out, p)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if p.endswith('.xml'):
        body = ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" android:height="24dp"'
                ' android:viewportWidth="24" android:viewportHeight="24">\n'
                '  <path android:fillColor="#FF%02X%02X%02X" android:pathData="M4,4h16v16h-16z"/>\n</vector>\n' % tuple(rgb))
        open(dst, 'w').write(body)
    else:
        open(dst, 'wb').write(png(rgb))
print(len(paths), 'placeholders')
