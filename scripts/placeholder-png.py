#!/usr/bin/env python3
"""Writes a plain placeholder image: one solid shape on a clear ground.

Usage: placeholder-png.py OUT.png RRGGBB [circle|rect] [SIZE]
"""
import struct
import sys
import zlib

out, color = sys.argv[1], sys.argv[2]
shape = sys.argv[3] if len(sys.argv) > 3 else "circle"
size = int(sys.argv[4]) if len(sys.argv) > 4 else 48
r, g, b = (int(color[i:i + 2], 16) for i in (0, 2, 4))
rows = []
c = (size - 1) / 2
for y in range(size):
    row = bytearray([0])
    for x in range(size):
        inside = shape == "rect" or (x - c) ** 2 + (y - c) ** 2 <= c * c
        row += bytes([r, g, b, 255 if inside else 0])
    rows.append(bytes(row))


def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))


with open(out, "wb") as fh:
    fh.write(b"\x89PNG\r\n\x1a\n")
    fh.write(chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0)))
    fh.write(chunk(b"IDAT", zlib.compress(b"".join(rows))))
    fh.write(chunk(b"IEND", b""))
