#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
target/classes (test-only AARs to target/test-classes), their resources to Debian's aapt together
with src/main/res. The committed R.java keeps its ids: res/values/public.xml is generated from it for
every resource that src/main/res defines. aapt's own com/garromex/carlight/R.java is dropped so that
javac compiles the committed one; the libraries' R classes are kept.
"""
import os
import re
import shutil
import subprocess
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.garromex.carlight"
T = "target"
APP_RES = "src/main/res"
R_JAVA = "src/main/java/com/garromex/carlight/R.java"
# File folders of res/ and the resource type they hold.
FILE_TYPES = ("anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
              "mipmap", "navigation", "raw", "xml")


def unpack(aar, classes_dir, work):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith("META-INF/"):
                        z.extract(entry, classes_dir)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, "res")
    return package, (res if os.path.isdir(res) else None)


def fix_library_values(res):
    """Rewrites the aapt2-only forms that aapt1 refuses."""
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def used_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
    return ids


def defined(res):
    """Maps (type, R field name) to the resource name for everything res defines."""
    names = {}
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        path = os.path.join(res, folder)
        if kind in FILE_TYPES:
            for f in os.listdir(path):
                name = f.split(".")[0]
                names[(kind, name)] = name
                text = open(os.path.join(path, f), encoding="utf-8", errors="ignore").read()
                for i in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
                    names[("id", i)] = i
        elif kind == "values":
            for f in os.listdir(path):
                text = open(os.path.join(path, f), encoding="utf-8").read()
                for tag, name in re.findall(r'<(string|color|dimen|style|attr|string-array|integer|bool)\s+name="([^"]+)"', text):
                    kind2 = {"string-array": "array"}.get(tag, tag)
                    names[(kind2, name.replace(".", "_"))] = name
                for t, name in re.findall(r'<item\s+type="([a-z]+)"\s+name="([^"]+)"', text):
                    names[(t, name)] = name
    return names


def r_java():
    """(type, field, id) for every resource id in the committed R.java."""
    kind = None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (\d+);", line)
        if m and kind != "styleable":
            yield kind, m.group(1), int(m.group(2))


def public_xml(names, library):
    """Pins R.java's ids. aapt1 stops unless type id 1 is attr or empty, and R.java has anim at 1 and
    attr at 3: so anim (which no Java code reads by id) is left out, and every other type gets a fixed
    type id, R.java's where it has one, so that no type lands on 1."""
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    type_ids = {}
    pinned = set()
    for kind, field, rid in r_java():
        type_ids.setdefault(kind, (rid >> 16) & 0xff)
        if kind != "anim" and (kind, field) in names:
            pinned.add(kind)
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, names[(kind, field)], rid))
    used = set(type_ids.values()) | {1}
    for kind in sorted(library):
        if kind in pinned:
            continue
        tid = type_ids.get(kind, 1)
        if tid == 1:
            tid = min(set(range(2, 0x100)) - used)
            used.add(tid)
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, library[kind], tid))
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


def library_types(res_dirs):
    """One resource name of every type that the given res folders define."""
    found = {}
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split("-")[0]
            path = os.path.join(res, folder)
            if kind in FILE_TYPES:
                for f in sorted(os.listdir(path)):
                    found.setdefault(kind, f.split(".")[0])
            elif kind == "values":
                for f in sorted(os.listdir(path)):
                    text = open(os.path.join(path, f), encoding="utf-8").read()
                    for tag, name in re.findall(r'<(bool|integer|dimen|plurals|fraction|string-array|integer-array|array|color|string|style)\s+name="([^"]+)"', text):
                        found.setdefault("array" if tag.endswith("array") else tag, name)
                    for kind2, name in re.findall(r'<item\s+type="([a-z]+)"\s+name="([^"]+)"', text):
                        found.setdefault(kind2, name)
    found.pop("navigation", None)
    return found


def main():
    work = os.path.join(T, "aar", "unpacked")
    res_out = os.path.join(T, "res")
    gen = os.path.join(T, "generated-sources", "aapt")
    for d in (work, res_out, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)

    main_aars = sorted(os.listdir(os.path.join(T, "aar", "main")))
    packages, lib_res = [], []
    for aar in main_aars:
        package, res = unpack(os.path.join(T, "aar", "main", aar), os.path.join(T, "classes"), work)
        packages.append(package)
        if res:
            fix_library_values(res)
            lib_res.append(res)
    for aar in sorted(os.listdir(os.path.join(T, "aar", "test"))):
        if aar not in main_aars:
            unpack(os.path.join(T, "aar", "test", aar), os.path.join(T, "test-classes"), work)

    # The app's resources, with the navigation graphs moved to xml/ (aapt1 knows no res/navigation),
    # every id declared, and public.xml.
    shutil.copytree(APP_RES, res_out)
    values = os.path.join(res_out, "values")
    os.makedirs(values, exist_ok=True)
    nav_items = []
    nav = os.path.join(res_out, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(res_out, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            name = f[:-4]
            shutil.copy(os.path.join(nav, f), os.path.join(res_out, "xml", "navigation_" + name + ".xml"))
            nav_items.append('    <item type="navigation" name="%s">@xml/navigation_%s</item>' % (name, name))
        shutil.rmtree(nav)
    names = defined(res_out)
    ids = sorted(used_ids([res_out] + lib_res))
    with open(os.path.join(values, "generated_ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in ids)
        f.writelines(line + "\n" for line in nav_items)
        f.write("</resources>\n")
    for i in ids:
        names.setdefault(("id", i), i)
    for line in nav_items:
        name = re.search(r'name="([^"]+)"', line).group(1)
        names[("navigation", name)] = name
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write(public_xml(names, library_types(lib_res + [res_out])))

    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", res_out]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(T, "carlight.ap_")]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))


if __name__ == "__main__":
    main()
