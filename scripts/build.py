#!/usr/bin/env python3
"""The Android steps of the Maven build (pom.xml runs each one; run from the project root).

  resources                 unpack the AARs (classes onto the class path, res patched for Debian's aapt 1),
                            run aapt: R.java for the app and every library package, target/resources.ap_,
                            and Robolectric's test_config.properties
  kotlin main|test TOOLS CP Kotlin 1.7.22 with the kotlinx.android.synthetic plugin, forked
  arouter TOOLS CP          ARouter's route processor over the compiled classes that carry @Route
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.lorrenor.learn"
# R classes checked in (their ids are pinned by res/values/public.xml) and AARs whose res is not linked
CHECKED_IN_R = {"androidx.cardview"}
NO_RES = {"com.android.support.support-compat"}


def run(cmd):
    print(" ".join(cmd[:3]), "...", flush=True)
    subprocess.run(cmd, check=True)


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", n):
                        z.extract(n, classes)


def edit(path, fn):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = fn(text)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def xml_files(res):
    for d in sorted(os.listdir(res)):
        for n in sorted(os.listdir(os.path.join(res, d))):
            if n.endswith(".xml"):
                yield d, os.path.join(res, d, n)


def patch_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", r"<attr \1", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    return expand(text, macros)


def expand(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def resources():
    for d in ("aar", "res", "generated-sources/r"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    main = sorted(os.listdir(os.path.join(T, "aars/main")))
    res_dirs, packages = [], []
    for name in sorted(os.listdir(os.path.join(T, "aars/all"))):
        key = name[:-4]
        test_only = name not in main
        dest = os.path.join(T, "aar", "test" if test_only else "main", key)
        unpack(os.path.join(T, "aars/all", name), dest, os.path.join(T, "test-classes" if test_only else "classes"))
        if test_only or key in NO_RES:
            continue
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
            pkg = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        if pkg not in CHECKED_IN_R:
            packages.append(pkg)
        res = os.path.join(dest, "res")
        if os.path.isdir(res):
            for d in os.listdir(res):
                if re.search(r"-v3\d", d):
                    shutil.rmtree(os.path.join(res, d))
            res_dirs.append(res)
    app = os.path.join(T, "res/app")
    shutil.copytree(os.path.join(ROOT, "src/main/res"), app)
    macros = {}
    for res in res_dirs:
        for d, path in xml_files(res):
            if d.startswith("values"):
                with open(path, encoding="utf-8") as f:
                    macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()))
    for res in [app] + res_dirs:
        for d, path in xml_files(res):
            if d.startswith("values"):
                edit(path, lambda t: patch_values(t, macros))
            else:
                edit(path, lambda t: expand(t.replace('"@id/', '"@+id/'), macros))
    gen = os.path.join(T, "generated-sources/r")
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-S", app]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    run(cmd)
    for dirpath, _, files in os.walk(gen):
        if "R.java" in files:
            edit(os.path.join(dirpath, "R.java"), lambda t: re.sub(
                r"(public static final int ColorStateListItem_lStar = (\d+);)",
                r"\1 public static final int ColorStateListItem_android_lStar = \2;", t))
    conf = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), PACKAGE))


def class_path(cp):
    return os.pathsep.join(p for p in cp.split(os.pathsep) if not p.endswith(".aar"))


def kotlin(kind, tools, cp):
    plugin = next(p for p in tools.split(os.pathsep) if "kotlin-android-extensions-" in p)
    out = os.path.join(T, "kotlin-classes" if kind == "main" else "kotlin-test-classes")
    dest = os.path.join(T, "classes" if kind == "main" else "test-classes")
    sources = ["src/main/java", "stubs/libs", "target/generated-sources/r"] if kind == "main" \
        else ["src/test/java", "stubs/server/java"]
    sources = [s for s in sources if os.path.isdir(s)]
    if not any(n.endswith(".kt") for s in sources for _, _, fs in os.walk(s) for n in fs):
        return
    shutil.rmtree(out, ignore_errors=True)
    cmd = ["java", "-Xmx2g", "-cp", tools, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
           "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-module-name", "learn", "-nowarn",
           "-Xskip-metadata-version-check", "-Xnullability-annotations=@android.annotation:warn",
           "-Xplugin=" + plugin, "-P", "plugin:org.jetbrains.kotlin.android:package=" + PACKAGE,
           "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + os.path.join(ROOT, "src/main/res"),
           "-classpath", class_path(cp), "-d", out]
    if kind == "test":
        cmd.append("-Xfriend-paths=" + os.path.join(T, "classes"))
    run(cmd + sources)
    shutil.copytree(out, dest, dirs_exist_ok=True)


def arouter(tools, cp):
    names = []
    for dirpath, _, files in os.walk("src/main/java"):
        for n in files:
            with open(os.path.join(dirpath, n), encoding="utf-8") as f:
                text = f.read()
            if re.search(r"^@Route\(", text, re.M):
                pkg = re.search(r"^package ([\w.]+)", text, re.M).group(1)
                names.append(pkg + "." + n.rsplit(".", 1)[0])
    gen = os.path.join(T, "generated-sources/arouter")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    classes = os.path.join(T, "classes") + os.pathsep + class_path(cp)
    # The processor looks up the support library's Fragment type; the app has no fragment routes, so an
    # empty class of that name, seen by the processor only, stands in for it.
    support = os.path.join(T, "arouter-support")
    os.makedirs(os.path.join(support, "android/support/v4/app"), exist_ok=True)
    with open(os.path.join(support, "android/support/v4/app/Fragment.java"), "w") as f:
        f.write("package android.support.v4.app; public class Fragment {}\n")
    run(["javac", "-d", support, os.path.join(support, "android/support/v4/app/Fragment.java")])
    run(["javac", "-proc:only", "-processorpath", tools, "-processor",
         "com.alibaba.android.arouter.compiler.processor.RouteProcessor", "-AAROUTER_MODULE_NAME=app",
         "-classpath", classes + os.pathsep + support, "-s", gen, "-d", gen] + sorted(names))
    sources = [os.path.join(d, n) for d, _, fs in os.walk(gen) for n in fs if n.endswith(".java")]
    run(["javac", "-nowarn", "--release", "17", "-classpath", classes, "-d", os.path.join(T, "classes")] + sources)


if __name__ == "__main__":
    step = sys.argv[1]
    if step == "resources":
        resources()
    elif step == "kotlin":
        kotlin(sys.argv[2], sys.argv[3], sys.argv[4])
    else:
        arouter(sys.argv[2], sys.argv[3])
