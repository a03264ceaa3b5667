#!/usr/bin/env python3
"""Writes a plain placeholder for every compose drawable path the code names (one solid shape each):
an 8x8 solid PNG (also under .webp names; decoders read the content) or a one-path vector for .xml.
An icon-only button's image (WORDS) carries its word on its shape, in black or white (ink) or, for CUT, left transparent:
a vector's shape fills its 24x24 and the word is a second path of squares, a PNG is a square just wider than its word in 2x2 pixels."""
import glob, re, struct, sys, zlib, hashlib, os
src, out = sys.argv[1], sys.argv[2]
# text drawn on these: colours it reads on (>= 4.5:1); the Settings rows' icons and check share one colour
FIXED = {'icon_daily_day': bytes.fromhex('0A2438'), 'placeholder': bytes.fromhex('B8D4EE'), 'premium_button_face': bytes.fromhex('B40A05'),
         'premium_background': bytes.fromhex('F9C6EC'), **dict.fromkeys(['check', 'settings_auto_select_color_icon', 'settings_fill_animation_icon',
         'settings_show_completed_icon', 'settings_sound_icon', 'settings_vibration_icon'], bytes.fromhex('C9BB64'))}
paths = set()
for f in glob.glob(src + '/**/*.kt', recursive=True) + glob.glob(src + '/**/*.java', recursive=True):
    paths.update(re.findall(r'"composeResources/(com\.melnelia\.shared\.resources/drawable[^"]*\.(?:png|webp|xml))"', open(f).read()))
# 3x5 capitals (M and N wider, L narrower), rows split by '|'; a word's lines split by '|'
FONT = {'A': '.#.|#.#|###|#.#|#.#', 'B': '##.|#.#|##.|#.#|##.', 'C': '.##|#..|#..|#..|.##', 'D': '##.|#.#|#.#|#.#|##.',
        'E': '###|#..|##.|#..|###', 'G': '.##|#..|#.#|#.#|.##', 'H': '#.#|#.#|###|#.#|#.#', 'I': '###|.#.|.#.|.#.|###',
        'K': '#.#|#.#|##.|#.#|#.#', 'L': '#.|#.|#.|#.|##', 'M': '#...#|##.##|#.#.#|#...#|#...#', 'N': '#..#|##.#|#.##|#..#|#..#',
        'O': '.#.|#.#|#.#|#.#|.#.', 'R': '##.|#.#|##.|#.#|#.#', 'S': '.##|#..|.#.|..#|##.', 'T': '###|.#.|.#.|.#.|.#.',
        'V': '#.#|#.#|#.#|.#.|.#.'}
WORDS = {'ic_back': 'BACK', 'ic_store': 'STORE', 'icon_completed_replay': 'AGAIN', 'icon_completed_delete': 'DELETE',
         'complete_share': 'SHARE', 'icon_watermark': 'REMOVE|MARK', 'ic_close': 'CLOSE', 'icon_close_circle_black': 'CLOSE'}
CUT = {'ic_close'}  # the code tints it one colour: only transparent letters survive the tint
width = lambda line: sum(FONT[c].index('|') + 1 for c in line) - 1
def word_cells(word, side, s):
    """The word's font pixels (top-left corners, s units each), centred on a side x side square."""
    cells, y = [], round((side - s * (6 * len(word.split('|')) - 1)) / 2)
    for line in word.split('|'):
        x = round((side - s * width(line)) / 2)
        for c in line:
            rows = FONT[c].split('|')
            cells += [(x + s * i, y + s * j) for j, row in enumerate(rows) for i, b in enumerate(row) if b == '#']
            x += s * (len(rows[0]) + 1)
        y += 6 * s
    return cells
def ink(rgb):  # black or white letters, whichever has the more contrast with the shape
    lin = [c / 255 / 12.92 if c <= 10 else ((c / 255 + .055) / 1.055) ** 2.4 for c in rgb]
    return (0, 0, 0) if .2126 * lin[0] + .7152 * lin[1] + .0722 * lin[2] > .179 else (255, 255, 255)
def png(rgb, word=None, cut=False):
    side, on = 8, set()
    if word:
        side = 2 * max(map(width, word.split('|'))) + 4
        on = {(x + i, y + j) for x, y in word_cells(word, side, 2) for i in (0, 1) for j in (0, 1)}
    fill, letter = (bytes(rgb) + b'\xff', b'\0\0\0\0') if cut else (bytes(rgb), bytes(ink(rgb)))
    raw = b''.join(b'\x00' + b''.join(letter if (x, y) in on else fill for x in range(side)) for y in range(side))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', side, side, 8, 6 if cut else 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
for p in sorted(paths):
    name = os.path.basename(p).split('.')[0]
    rgb = FIXED.get(name, hashlib.md5(name.encode()).digest()[:3])
    dst = os.path.join(out, p)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if p.endswith('.xml'):
        shape, word = 'M4,4h16v16h-16z', ''
        if name in WORDS:  # the shape fills the image; font pixels of 1.5 units where the word fits, else 1
            u = max(1, int(46 / width(WORDS[name])) / 2)
            shape = 'M0,0h24v24h-24z'
            word = '  <path android:fillColor="#FF%02X%02X%02X" android:pathData="%s"/>\n' % (ink(rgb) + (
                ''.join('M%g,%gh%gv%gh-%gz' % (x, y, u, u, u) for x, y in word_cells(WORDS[name], 24, u)),))
        body = ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" android:height="24dp"'
                ' android:viewportWidth="24" android:viewportHeight="24">\n'
                '  <path android:fillColor="#FF%02X%02X%02X" android:pathData="%s"/>\n%s</vector>\n' % (tuple(rgb) + (shape, word)))
        open(dst, 'w').write(body)
    else:
        open(dst, 'wb').write(png(rgb, WORDS.get(name), name in CUT))
print(len(paths), 'placeholders')
