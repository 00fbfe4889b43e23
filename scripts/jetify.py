#!/usr/bin/env python3
"""Points the support-library class names in the given folders' .class files at their AndroidX
homes, as the Android build's Jetifier does for AARs built against the old support library
(SmartRefreshLayout's io.github.scwang90 2.x). Only the constant pool's UTF-8 entries change;
running it again changes nothing."""
import os
import struct
import sys

MAP = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/widget/', b'androidx/core/widget/'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
]
# bytes after the tag of each non-UTF-8 constant pool entry
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    # each name is renamed once, by the first mapping whose prefix it starts with
    out, i = bytearray(), 0
    while True:
        j = s.find(b'android/support/', i)
        if j < 0:
            return bytes(out + s[i:])
        out += s[i:j]
        old, new = next(((o, n) for o, n in MAP if s.startswith(o, j)), (b'', b''))
        if not old:
            raise SystemExit('jetify: no AndroidX name for ' + s[j:j + 60].decode(errors='replace'))
        out += new
        i = j + len(old)


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = rename(data[i + 3:i + 3 + n])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


for top in sys.argv[1:]:
    for d, _, files in os.walk(top):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                with open(p, 'rb') as fh:
                    data = fh.read()
                if b'android/support/' in data:
                    with open(p, 'wb') as fh:
                        fh.write(jetify(data))
