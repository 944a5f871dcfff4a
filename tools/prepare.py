#!/usr/bin/env python3
"""Prepares what Maven can't do alone for this Android project, into $BUILD_DIR (default target):

1. deps: resolves tools/deps-pom.xml as Gradle would (per library the highest version requested
   anywhere), fetches the AARs and jars, and merges their classes into deps/android-libs.jar,
   which pom.xml uses; each AAR's res/ and R.txt are kept for step 2.
2. res: links src/main/res with the libraries' res through Debian's aapt (framework API 29), writes
   R.java for the app, for com.heytap.wearable and for every library package, and the linked
   resources.ap_ (assets included, mp3 and db stored uncompressed for openFd).
3. Robolectric's com/android/tools/test_config.properties, pointing at the linked files.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(os.path.join(ROOT, os.environ.get("BUILD_DIR", "target")))
DEPS = os.path.join(BUILD, "deps")
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zalratec.kanaorigin.wear"
EXTRA_PACKAGES = ["com.heytap.wearable"]
PINNED_GROUPS = {"androidx.lifecycle": "2.8.7"}
# Left to pom.xml, which brings them at the versions the Kotlin compiler and the tests want.
SKIPPED_GROUPS = ("org.jetbrains.kotlin", "junit", "org.hamcrest")


def mvn(*args, cwd=DEPS):
    return subprocess.run(["mvn", "-B", "-q"] + list(args), cwd=cwd, capture_output=True, text=True)


def version_key(v):
    parts = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            parts.append((1, int(p), ""))
        else:
            # Pre-releases (alpha, beta, rc) sort below the release.
            parts.append((0, 0, p))
    return parts + [(0.5, 0, "")]


def managed_pom(managed):
    pom = open(os.path.join(ROOT, "tools", "deps-pom.xml"), encoding="utf-8").read()
    entries = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>"
        % (ga.split(":")[0], ga.split(":")[1], v, t) for ga, v in sorted(managed.items()) for t in ("jar", "aar"))
    return pom.replace("<dependencies>", "<dependencyManagement><dependencies>%s</dependencies>"
                                         "</dependencyManagement><dependencies>" % entries, 1)


def resolve():
    """Returns {group:artifact: version} for the whole tree."""
    managed = {}
    for _ in range(40):
        with open(os.path.join(DEPS, "pom.xml"), "w", encoding="utf-8") as f:
            f.write(managed_pom(managed))
        tree = os.path.join(DEPS, "tree.txt")
        run = mvn("org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
                  "-DoutputFile=" + tree)
        if run.returncode != 0:
            conflict = re.search(r"Could not resolve version conflict among \[(.*)\] -> \[Help", run.stdout)
            if not conflict:
                sys.exit("dependency tree failed:\n" + run.stdout[-4000:])
            changed = False
            for chain in conflict.group(1).split(", "):
                g, a, _, v = chain.split(" -> ")[-1].split(":")[:4]
                v = v.strip("[]").split(",")[0]
                if (g + ":" + a) not in managed or version_key(v) > version_key(managed[g + ":" + a]):
                    managed[g + ":" + a] = v
                    changed = True
            if not changed:
                sys.exit("unresolvable conflict: " + conflict.group(1))
            continue
        wanted = {}
        for line in open(tree, encoding="utf-8"):
            for g, a, t, v, scope in re.findall(r"([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)", line):
                if scope in ("test", "provided", "system") or "omitted for cycle" in line:
                    continue
                ga = g + ":" + a
                if g in PINNED_GROUPS:
                    v = PINNED_GROUPS[g]
                if ga not in wanted or version_key(v) > version_key(wanted[ga]):
                    wanted[ga] = v
        wanted.pop("com.zalratec.kanaorigin:android-deps", None)
        if all(managed.get(ga) == v for ga, v in wanted.items()):
            return wanted
        managed.update(wanted)
    sys.exit("dependency versions did not settle")


def packaging(ga, v):
    g, a = ga.split(":")
    pom = os.path.join(M2, g.replace(".", "/"), a, v, "%s-%s.pom" % (a, v))
    text = open(pom, encoding="utf-8").read()
    m = re.search(r"<packaging>\s*(\w+)\s*</packaging>", text)
    return m.group(1) if m else "jar"


def fetch(libs):
    entries = []
    for ga, (v, kind) in sorted(libs.items()):
        g, a = ga.split(":")
        entries.append("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                       "<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                       "</exclusion></exclusions></dependency>" % (g, a, v, kind))
    libs_dir = os.path.join(DEPS, "libs")
    shutil.rmtree(libs_dir, ignore_errors=True)
    with open(os.path.join(DEPS, "pom.xml"), "w", encoding="utf-8") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>flat</groupId><artifactId>flat</artifactId><version>1</version>"
                "<packaging>pom</packaging><dependencies>%s</dependencies></project>" % "".join(entries))
    run = mvn("org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
              "-DoutputDirectory=" + libs_dir)
    if run.returncode != 0:
        sys.exit("fetching the libraries failed:\n" + run.stdout[-4000:])
    return libs_dir


def rewrite_res(res_dir):
    """aapt1 reads neither aapt2's <id name/> shorthand nor attributes newer than its framework."""
    for base, _, files in os.walk(res_dir):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(base, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"<id name=", '<item type="id" name=', text)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def build_deps():
    stamp_text = hashlib.sha256(open(os.path.join(ROOT, "tools", "deps-pom.xml"), "rb").read()
                                + open(__file__, "rb").read()).hexdigest()
    stamp = os.path.join(DEPS, "stamp")
    if os.path.exists(stamp) and open(stamp).read() == stamp_text:
        return
    shutil.rmtree(DEPS, ignore_errors=True)
    os.makedirs(DEPS)
    versions = resolve()
    libs = {}
    for ga, v in versions.items():
        if ga.split(":")[0] in SKIPPED_GROUPS:
            continue
        kind = packaging(ga, v)
        if kind == "pom":
            continue
        # A multiplatform root whose -android or -jvm artifact is there holds only metadata.
        if any(ga + s in versions for s in ("-android", "-jvm")):
            continue
        libs[ga] = (v, kind)
    libs_dir = fetch(libs)
    jars, packages = [], []
    for name in sorted(os.listdir(libs_dir)):
        path = os.path.join(libs_dir, name)
        if name.endswith(".jar"):
            jars.append(path)
        elif name.endswith(".aar"):
            out = os.path.join(DEPS, "aar", name[:-4])
            with zipfile.ZipFile(path) as z:
                z.extractall(out)
            jars += [os.path.join(out, "classes.jar")] if os.path.exists(os.path.join(out, "classes.jar")) else []
            if os.path.isdir(os.path.join(out, "libs")):
                jars += [os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))]
            if os.path.isdir(os.path.join(out, "res")):
                rewrite_res(os.path.join(out, "res"))
            package = ElementTree.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
            packages.append((package, out))
    merged = os.path.join(DEPS, "android-libs.jar")
    seen, services = set(), {}
    with zipfile.ZipFile(merged, "w", zipfile.ZIP_DEFLATED) as dst:
        for i, jar in enumerate(jars):
            with zipfile.ZipFile(jar) as src:
                for entry in src.namelist():
                    if entry.endswith("/"):
                        continue
                    data = src.read(entry)
                    if entry.startswith("META-INF/services/"):
                        services[entry] = services.get(entry, b"") + data.rstrip(b"\n") + b"\n"
                        continue
                    if entry.endswith(".kotlin_module") and entry in seen:
                        entry = entry[:-len(".kotlin_module")] + "_%d.kotlin_module" % i
                    if entry in seen:
                        continue
                    seen.add(entry)
                    dst.writestr(entry, data)
        for entry, data in services.items():
            dst.writestr(entry, data)
    with open(os.path.join(DEPS, "packages.txt"), "w", encoding="utf-8") as f:
        f.writelines("%s %s\n" % p for p in packages)
    with open(stamp, "w") as f:
        f.write(stamp_text)


def parse_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def link_res():
    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = [line.split() for line in open(os.path.join(DEPS, "packages.txt"), encoding="utf-8")]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, out in packages:
        if os.path.isdir(os.path.join(out, "res")):
            cmd += ["-S", os.path.join(out, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-J", gen, "--output-text-symbols", BUILD, "-F", os.path.join(BUILD, "resources.ap_"),
            "--extra-packages", ":".join(EXTRA_PACKAGES), "-0", "mp3", "-0", "db"]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.exit("aapt failed:\n" + run.stderr[-6000:])
    linked = parse_symbols(os.path.join(BUILD, "R.txt"))
    for package, out in packages:
        r_txt = os.path.join(out, "R.txt")
        if package in [APP_PACKAGE] + EXTRA_PACKAGES or not os.path.exists(r_txt):
            continue
        classes = {}
        for (kind, name) in parse_symbols(r_txt):
            if (kind, name) in linked:
                classes.setdefault(kind, []).append((name,) + linked[(kind, name)])
        if not classes:
            continue
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(classes):
            lines.append("  public static final class %s {" % kind)
            for name, java_type, value in sorted(classes[kind]):
                if java_type == "int[]":
                    lines.append("    public static final int[] %s = %s;" % (name, value))
                else:
                    lines.append("    public static final int %s = %s;" % (name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")


def test_config():
    out = os.path.join(BUILD, "generated-test-resources", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(BUILD, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    build_deps()
    link_res()
    test_config()
