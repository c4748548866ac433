#!/usr/bin/env python3
"""Resource helpers for build/prepare.sh.

macros RES            expand Material's <macro> resources in place (Debian's aapt2 has no type macro)
ext JAVAP OUT         values for the framework attrs and colours newer than Android 10, with their public ids
libr R_TXT AARS OUT APP_PACKAGE
                      one R.java per library package: its symbols (its R.txt) with the app's linked values
"""
import os
import re
import subprocess
import sys


def macros(res):
    defs, files = {}, []
    for folder, _, names in os.walk(res):
        for name in names:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                files.append(path)
                with open(path, encoding="utf-8") as f:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                        defs[m.group(1)] = m.group(2).strip()
    if not defs:
        return
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'[ \t]*<macro name="[^"]+">.*?</macro>[ \t]*\n?', "", text, flags=re.S)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: defs[m.group(1)], new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def ext(javap, out):
    dump = subprocess.run(["aapt2", "dump", "resources", "/usr/share/android-framework-res/framework-res.apk"],
                          capture_output=True, text=True).stdout
    known = set(re.findall(r"resource 0x[0-9a-f]+ ((?:attr|color)/\w+)", dump))
    kind, lines = None, ["<resources>"]
    for line in open(javap, encoding="utf-8"):
        m = re.search(r"class android\.R\$(attr|color)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"public static final int (\w+) = (-?\d+);", line)
        if not (m and kind) or f"{kind}/{m.group(1)}" in known:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
        if kind == "attr":
            fmt = ' format="float"' if name == "lStar" else ""
            lines.append(f'  <attr name="{name}"{fmt}/>')
        else:
            lines.append(f'  <color name="{name}">#FF000000</color>')
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    lines.append("</resources>")
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def libr(r_txt, aars, out, app_package):
    app = read_symbols(r_txt)
    packages = {}
    for name in sorted(os.listdir(aars)):
        lib_r, manifest = os.path.join(aars, name, "R.txt"), os.path.join(aars, name, "AndroidManifest.xml")
        if not (os.path.isfile(lib_r) and os.path.isfile(manifest)):
            continue
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if not m or m.group(1) == app_package:
            continue
        wanted = packages.setdefault(m.group(1), set())
        wanted.update(key for key in read_symbols(lib_r) if key in app)
    for package, keys in packages.items():
        if not keys:
            continue
        types = {}
        for kind, name in sorted(keys):
            types.setdefault(kind, []).append(name)
        lines = [f"package {package};", "", "public final class R {"]
        for kind, names in sorted(types.items()):
            lines.append(f"  public static final class {kind} {{")
            for name in names:
                java_type, value = app[(kind, name)]
                lines.append(f"    public static final {java_type} {name} = {value};")
            lines.append("  }")
        lines.append("}")
        folder = os.path.join(out, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    {"macros": macros, "ext": ext, "libr": libr}[sys.argv[1]](*sys.argv[2:])
