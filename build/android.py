#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar go into
   target/classes (read by kotlinc, javac and surefire), its res/ into target/aar/<name>/res, edited
   where Debian's aapt (v1) can't read aapt2-era resources.
2. Runs aapt: R for the app package, for the R packages that the code imports, and for every AAR package;
   and target/resources.ap_, the packaged resources that Robolectric reads.
3. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
framework = '/usr/share/android-framework-res/framework-res.apk'
# R packages that the code names besides the manifest's own package.
EXTRA = ['app', 'app.bindingadapters', 'app.dashboard', 'app.devicesetup', 'app.external', 'app.listener',
         'app.normetro', 'app.onboarding', 'app.ui.binding', 'app.vault', 'deviceselection', 'whereto',
         'com.garmin.android.gncs', 'com.garmin.android.gncs.telephony', 'com.garmin.android.lib.userinterface',
         'com.garmin.android.apps.gecko.bugreporter', 'com.garmin.android.apps.gecko.dashboard',
         'com.garmin.android.apps.gecko.main', 'com.garmin.android.apps.gecko.media',
         'com.garmin.android.apps.gecko.medialibrary', 'com.garmin.android.apps.gecko.onboarding',
         'com.garmin.android.apps.gecko.onboarding.soldevia', 'com.garmin.android.apps.gecko.settings',
         'com.garmin.android.apps.gecko.troubleshooter']


def fix_values(text):
    """aapt v1 rejects some aapt2-era value resources."""
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1 />', text)
    for tag in ('macro', 'overlayable', 'staging-public-group', 'staging-public-group-final'):
        text = re.sub(r'<%s\b[^>]*/>' % tag, '', text)
        text = re.sub(r'<%s\b.*?</%s>' % (tag, tag), '', text, flags=re.S)

    def styleable(m):
        seen, out = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen or name == 'android:lStar':
                continue
            seen.add(name)
            if name.startswith('android:'):
                a = '<attr name="%s" />' % name
            out.append(a)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    stamp = os.path.join(dest, '.done')
    if os.path.exists(stamp):
        return dest
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for member in j.namelist():
                    if not member.endswith('/') and not member.startswith('META-INF/versions/'):
                        j.extract(member, classes)
    for folder in glob.glob(os.path.join(dest, 'res', '*-v*')):
        level = re.search(r'-v(\d+)$', folder)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(folder)  # the framework that aapt links against is API 29
    xmls = glob.glob(os.path.join(dest, 'res', '**', '*.xml'), recursive=True)
    texts = {}
    for xml in xmls:
        with open(xml, encoding='utf-8') as f:
            texts[xml] = f.read()
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', ''.join(texts.values())))
    ids = set()
    for text in texts.values():
        ids.update(re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text))
    if ids:
        os.makedirs(os.path.join(dest, 'res', 'values'), exist_ok=True)
        with open(os.path.join(dest, 'res', 'values', 'aapt1-ids.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s" />\n' % i for i in sorted(ids)))
    for xml, text in texts.items():
        fixed = fix_values(text) if os.sep + 'values' in os.path.dirname(xml) else text
        fixed = re.sub(r'\s+android:lStar="[^"]*"', '', fixed)
        for _ in range(3):
            fixed = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), fixed)
        if fixed != text:
            with open(xml, 'w', encoding='utf-8') as f:
                f.write(fixed)
    open(stamp, 'w').close()
    return dest


def main():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        dest = unpack(aar)
        res = os.path.join(dest, 'res')
        rtxt = os.path.join(dest, 'R.txt')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
           '-S', os.path.join(base, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(EXTRA + packages))
    cmd += ['-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    # The framework that aapt links against has no android:lStar, so the styleables lack the field
    # that androidx.core reads; it names the same entry as the styleable's own lStar.
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        add = ['        public static final int %s_android_lStar = %s;\n' % (m.group(1), m.group(2))
               for m in re.finditer(r'public static final int (\w+)_lStar = (\d+);', text)
               if not m.group(1).endswith('_android') and ' %s_android_lStar = ' % m.group(1) not in text]
        if add:
            i = text.index('public static final class styleable {') + len('public static final class styleable {\n')
            with open(r, 'w', encoding='utf-8') as f:
                f.write(text[:i] + ''.join(add) + text[i:])
    cp = os.path.join(target, 'classpath.txt')
    if os.path.exists(cp):
        with open(cp) as f:
            entries = f.read().strip()
        if classes not in entries.split(':'):
            with open(cp, 'w') as f:
                f.write(entries + ':' + classes)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=com.garmin.android.apps.gecko\n')


if __name__ == '__main__':
    main()
