#!/usr/bin/env python3
"""Stand-in backend test media (not real content): makes the short MP3 tone clips and the charity logo
shipped in src/main/resources. Run once from stubs/server; needs `lame` (Debian package)."""
import math, os, struct, subprocess, tempfile, wave, zlib

RATE = 32000
COURSES = {101: 220.0, 102: 247.0, 201: 262.0, 202: 294.0}   # base pitch per course
LENGTHS = {"t1": 4.0, "t2": 5.0, "t3": 6.0, "review": 3.0}    # seconds

def tones(base, seconds, seed):
    out = bytearray()
    steps = [1.0, 1.25, 1.5, 1.125, 1.333, 2.0]
    n_notes = int(seconds / 0.5)
    for i in range(n_notes):
        f = base * steps[(i + seed) % len(steps)]
        for s in range(int(RATE * 0.5)):
            env = min(1.0, s / 400, (RATE * 0.45 - s) / 400) if s < RATE * 0.45 else 0.0
            out += struct.pack("<h", int(9000 * max(env, 0.0) * math.sin(2 * math.pi * f * s / RATE)))
    return bytes(out)

def mp3(name, base, seconds, seed):
    with tempfile.TemporaryDirectory() as d:
        wav = os.path.join(d, "a.wav")
        with wave.open(wav, "wb") as w:
            w.setnchannels(1); w.setsampwidth(2); w.setframerate(RATE)
            w.writeframes(tones(base, seconds, seed))
        subprocess.run(["lame", "--quiet", "-b", "32", "-m", "m", "--resample", "32", wav,
                        "src/main/resources/audio/" + name], check=True)

def png(path, size=64, rgb=(46, 118, 160)):
    rows = b""
    for y in range(size):
        row = b"\x00"
        for x in range(size):
            inside = (x - size / 2 + .5) ** 2 + (y - size / 2 + .5) ** 2 <= (size / 2 - 2) ** 2
            row += bytes(rgb + (255,)) if inside else b"\x00\x00\x00\x00"
        rows += row
    chunk = lambda t, data: struct.pack(">I", len(data)) + t + data + struct.pack(">I", zlib.crc32(t + data))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

if __name__ == "__main__":
    for course, base in COURSES.items():
        for i, (key, secs) in enumerate(LENGTHS.items()):
            mp3("c%d_%s.mp3" % (course, key), base, secs, i)
    png("src/main/resources/images/charity-logo.png")
