# Gives javac the public SDK's view of android.webkit.WebChromeClient: android-all (the runtime jar the build
# compiles against) holds openFileChooser as a public hidden API that the public SDK does not expose, so an
# app's protected method of that name can't compile against it. Writes a copy of the class with that method
# protected; the build places it before android-all for compiling only and removes it afterwards.
import struct, sys, zipfile
jar, out = sys.argv[1:3]
b = bytearray(zipfile.ZipFile(jar).read('android/webkit/WebChromeClient.class'))
u2 = lambda i: struct.unpack('>H', b[i:i + 2])[0]
n, i, k, cp = u2(8), 10, 1, {}
while k < n:
    t = b[i]
    if t == 1:
        cp[k] = bytes(b[i + 3:i + 3 + u2(i + 1)]).decode('utf8', 'replace'); i += 3 + u2(i + 1)
    elif t in (5, 6):
        i += 9; k += 1
    else:
        i += {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(t, 5)
    k += 1
i += 6; i += 2 + 2 * u2(i)
def members(i):
    found, count = [], u2(i)
    i += 2
    for _ in range(count):
        found.append(i)
        attrs = u2(i + 6)
        i += 8
        for _ in range(attrs):
            i += 6 + struct.unpack('>I', b[i + 2:i + 6])[0]
    return i, found
i, _ = members(i)
for m in members(i)[1]:
    if cp[u2(m + 2)] == 'openFileChooser':
        b[m:m + 2] = struct.pack('>H', (u2(m) & ~1) | 4)
open(out, 'wb').write(b)
