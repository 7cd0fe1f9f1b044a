"""Stand-in for the app's native engine: writes stubs/java/stubs/engine/<Name>.java, the Robolectric
shadows of the CppProxy classes (in the given folders under src/main/java, not their subfolders)
whose static natives some other file of the app reaches, and prints the shadows= entries for
src/test/resources/robolectric.properties.

With --all, every such CppProxy of the folders gets a shadow, reached or not.

usage (from the repo root): python3 stubs/gen_engine_shadows.py CoreEngineShadows [--all] \
    com/garmin/android/apps/app com/garmin/android/apps/app/vm ...
"""
import re, os, sys, subprocess, textwrap
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = ROOT + '/src/main/java/'
ALL = '--all' in sys.argv
NAME, FOLDERS = sys.argv[1], [a for a in sys.argv[2:] if a != '--all']

def reached(f):
    cls = os.path.basename(f)[:-5]
    users = subprocess.run(['grep', '-rlw', '--include=*.java', '--include=*.kt', cls, SRC, ROOT + '/pending/'],
                           capture_output=True, text=True).stdout.split()
    return any(not u.endswith('/' + cls + '.java') for u in users)

files = []
for folder in FOLDERS:
    for n in sorted(os.listdir(SRC + folder)):
        f = folder + '/' + n
        if n.endswith('.java') and os.path.isfile(SRC + f):
            src = open(SRC + f).read()
            if 'class CppProxy' in src and re.search(r'static\s+native', src[src.index('class CppProxy'):]) and (ALL or reached(f)):
                files.append(f)
JAVA_LANG = {'String','Object','Integer','Long','Boolean','Float','Double','Byte','Short','Character','CharSequence','Void'}
PRIM = {'int','long','boolean','float','double','byte','short','char','void'}

def strip_generics(t):
    out, depth = '', 0
    for ch in t:
        if ch == '<': depth += 1
        elif ch == '>': depth -= 1
        elif depth == 0: out += ch
    return out.strip()

def split_params(p):
    parts, depth, cur = [], 0, ''
    for ch in p:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            parts.append(cur); cur = ''
        else: cur += ch
    if cur.strip(): parts.append(cur)
    return [x.strip() for x in parts]

shadows = []
for f in files:
    src = open(SRC + f).read()
    pkg = re.search(r'^package\s+([\w.]+);', src, re.M).group(1)
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import\s+([\w.]+);', src, re.M)}
    owner = os.path.basename(f)[:-5]
    def fq(t):
        t = t.strip()
        arr = ''
        while t.endswith('[]'): arr += '[]'; t = t[:-2].strip()
        base = strip_generics(t)
        if base in PRIM: return base + arr
        if base in JAVA_LANG: return 'java.lang.' + base + arr
        if '.' in base: return base + arr
        if base in imports: return imports[base] + arr
        if os.path.exists(SRC + pkg.replace('.', '/') + '/' + base + '.java'): return pkg + '.' + base + arr
        if base in ('ArrayList','HashMap','HashSet','Date'): return 'java.util.' + base + arr
        raise SystemExit('unresolved %s in %s' % (t, f))
    cpp = src[src.index('class CppProxy'):]
    natives = re.findall(r'public\s+static\s+native\s+([\w.<>\[\], ]+?)\s+(\w+)\s*\(([^)]*)\)\s*;', cpp, re.S)
    meths = []
    for ret, name, params in natives:
        params = re.sub(r'@\w+\s*', '', ' '.join(params.split()))
        ps = []
        for p in split_params(params):
            t, n = p.rsplit(' ', 1)
            ps.append((fq(t), n))
        meths.append((fq(ret), name, ps))
    shadows.append((pkg + '.' + owner, owner, meths))

def box(t):
    return {'int':'Integer','long':'Long','boolean':'Boolean','float':'Float','double':'Double','byte':'Byte','short':'Short','char':'Character'}.get(t, t)

out = []
names = []
for fqo, owner, meths in sorted(shadows, key=lambda s: s[0]):
    cls = owner + 'Proxy'
    names.append('stubs.engine.' + NAME + '$' + cls)
    out.append('    /** Static natives of %s. */' % fqo)
    out.append('    @Implements(className = "%s$CppProxy", isInAndroidSdk = false)' % fqo)
    out.append('    public static final class %s {' % cls)
    for ret, name, ps in meths:
        OWNER = 'Engine.type("%s")' % fqo
        decl = []
        for t, n in ps:
            if t in PRIM or t.startswith('java.'):
                decl.append('%s %s' % (t, n))
            else:
                decl.append('@ClassName("%s") Object %s' % (t, n))
        args = ', '.join(n for t, n in ps)
        rest = (', ' + args) if args else ''
        out.append('        @Implementation')
        foreign = ret not in PRIM and not ret.startswith('java.')
        if foreign:
            out.append('        protected static @ClassName("%s") Object %s(%s) {' % (ret, name, ', '.join(decl)))
        else:
            out.append('        protected static %s %s(%s) {' % (ret, name, ', '.join(decl)))
        if ret == fqo and (name.startswith('getSingleton') or name.startswith('getInstance')):
            out.append('            return Engine.singleton(%s%s);' % (OWNER, rest))
        elif ret == fqo:
            out.append('            return Engine.create(%s%s);' % (OWNER, rest))
        elif ret == 'void':
            out.append('            Engine.staticCall(%s, "%s", void.class%s);' % (OWNER, name, rest))
        elif foreign:
            out.append('            return Engine.staticCall(%s, "%s", Engine.type("%s")%s);' % (OWNER, name, ret, rest))
        else:
            out.append('            return (%s) Engine.staticCall(%s, "%s", %s.class%s);' % (box(ret), OWNER, name, ret, rest))
        out.append('        }')
        out.append('')
    if out[-1] == '': out.pop()
    out.append('    }')
    out.append('')
out.pop()
hdr = '''/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: FOLDERS
 */
package stubs.engine;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each nested class answers the static natives of one CppProxy: getSingleton() gives the one
 * stand-in of its Intf, create...() a new one; every other static native goes to
 * {@link Engine#staticCall}, which records it and keeps what the Java side hands in.
 */
public final class %s {
    private %s() {
    }

'''
open(ROOT + '/stubs/java/stubs/engine/' + NAME + '.java', 'w').write(hdr.replace('%s', NAME).replace('FOLDERS', '\n *   '.join(textwrap.wrap(', '.join(FOLDERS), 90))) + '\n'.join(out) + '\n}\n')
print(',\\\n  '.join(names))
