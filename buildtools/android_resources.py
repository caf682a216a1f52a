#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

Usage: android_resources.py BASEDIR   (run by maven-antrun-plugin at generate-sources)

1. Unzips each AAR that maven-dependency-plugin copied to target/aars/{main,test} and puts the
   classes of its classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes).
2. Runs Debian's aapt over src/main/res and the AARs' res: it writes the resource apk that
   Robolectric loads (target/happycommunity.ap_) and the libraries' R classes
   (target/generated-sources/r). The app's R stays src/main/java/bralatix/shequ/R.java: the build
   fails when aapt's numbers for it differ from that file's.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'bralatix.shequ'


def unpack(aar, dest, classes_dir):
    stem = os.path.splitext(os.path.basename(aar))[0]
    out = os.path.join(dest, stem)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith('/') or (name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                        continue
                    target = os.path.join(classes_dir, name)
                    if not os.path.exists(target):
                        z.extract(name, classes_dir)
    return out


def fixed_res(src, dest):
    """Copies an AAR's res, rewritten where Debian's aapt (API 29 framework) can't read it."""
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            rel = os.path.relpath(path, src)
            target = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
            open(target, 'w', encoding='utf-8').write(text)


def r_values(path):
    values, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m and 'static final class' in line:
            kind = m.group(1)
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind:
            values[(kind, m.group(1))] = int(m.group(2), 0)
    return values


def main(base):
    target = os.path.join(base, 'target')
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    unpacked = os.path.join(target, 'aar')
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar'))):
        out = unpack(aar, unpacked, classes)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            fixed = os.path.join(target, 'aar-res', os.path.basename(out))
            if not os.path.isdir(fixed):
                fixed_res(res, fixed)
            res_dirs.append(fixed)
        rtxt = os.path.join(out, 'R.txt')
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
            if pkg not in packages:
                packages.append(pkg)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', 'test', '*.aar'))):
        unpack(aar, unpacked, test_classes)

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--custom-package', APP_PACKAGE,
            '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'happycommunity.ap_')]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    ours, theirs = r_values(os.path.join(base, 'src', 'main', 'java', *APP_PACKAGE.split('.'), 'R.java')), r_values(app_r)
    wrong = [f'R.{k}.{n}: R.java {v}, aapt {theirs.get((k, n))}' for (k, n), v in ours.items() if theirs.get((k, n)) != v]
    if wrong:
        sys.exit('aapt numbers differ from R.java:\n' + '\n'.join(wrong))
    os.remove(app_r)
    # Debian's framework lacks android:lStar: androidx reads it through this styleable index.
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(public static (?:final )?int ColorStateListItem_lStar\s*=\s*\w+;)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', text)
            open(r, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    main(sys.argv[1])
