#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Puts each AAR's classes.jar (and libs/*.jar) on the class path by unpacking it into
   target/classes, which every compiler and the tests read.
2. Links src/main/res and the AARs' resources with Debian's aapt against the framework's
   resources, and writes R for the app's packages and for each library that reads its own R.
3. Writes the view binding classes of the layouts that the code uses (write_bindings).
4. Tells Robolectric where the linked resources and the manifest are (test_config.properties).

aapt v1 reads the resource forms of Android 10 alone, so each AAR's res/ is copied to
target/aar-res/<name> and normalised there (normalise_values, normalise_xml) once per AAR change.

Usage: android.py <project dir> <target dir>
"""
import json
import os
import re
import shutil
import subprocess
import sys
import tempfile
import zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_SDK = 29

# The packages whose R the app's code imports.
APP_PACKAGES = [
    'com.gardarel.js', 'com.gardarel.listings', 'com.gardarel.chat', 'com.gardarel.checkout',
    'com.gardarel.profile', 'com.gardarel.rentals', 'com.gardarel.search', 'com.gardarel.earnings',
    'com.gardarel.android', 'com.gardarel.utils', 'com.gardarel.authentication', 'com.gardarel.referral',
    'com.gardarel', 'com.gardarel.neighborutils', 'com.gardarel.repositories', 'com.gardarel.appresources',
    'com.gardarel.referralv3', 'com.gardarel.models', 'com.jalrador.sdk.inquiry.selfie', 'com.dranebex.ui',
    'app', 'com.gardarel.testutils',
]

# The tags aapt v1 reads in a values file. aapt2 reads more: <id> and <font> (made <item type="...">
# here), <macro>, <overlayable>, <staging-public-group>... (dropped here).
ITEM_TAGS = {'id', 'font'}
VALUE_TAGS = {'string', 'drawable', 'color', 'dimen', 'bool', 'integer', 'fraction', 'array', 'string-array',
              'integer-array', 'plurals', 'style', 'declare-styleable', 'attr', 'item', 'public', 'skip',
              'eat-comment', 'add-resource', 'java-symbol', 'symbols', 'public-padding', 'private-symbols'}

for prefix, uri in [('android', 'http://schemas.android.com/apk/res/android'),
                    ('app', 'http://schemas.android.com/apk/res-auto'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('tools', 'http://schemas.android.com/tools'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')]:
    ET.register_namespace(prefix, uri)


def unpack_classes(aar, name, classes):
    """Unpacks the AAR's jars into the class directory once; a stamp remembers it."""
    stamp = os.path.join(classes, 'META-INF', 'aars', name)
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith('.kotlin_module'):
                            # Libraries share module names (core, compose): each keeps its own file.
                            os.makedirs(os.path.join(classes, 'META-INF'), exist_ok=True)
                            with open(os.path.join(classes, 'META-INF', name + '-' + os.path.basename(member)), 'wb') as out:
                                out.write(j.read(member))
                        elif not member.endswith('/') and member != 'META-INF/MANIFEST.MF':
                            j.extract(member, classes)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def framework_attrs():
    """The names of the public attributes of framework-res.apk."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], check=True, capture_output=True, text=True)
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x4\w{7}', out.stdout))


def normalise_values(root, attrs, macros):
    """Rewrites a values file into the forms aapt v1 reads."""
    for parent in [root] + root.findall('declare-styleable'):
        for el in list(parent):
            name = el.get('name', '')
            if parent is root and el.tag in ITEM_TAGS:
                el.set('type', el.tag)  # <id name="x"/> -> <item type="id" name="x"/>
                el.tag = 'item'
            elif parent is root and el.tag not in VALUE_TAGS:
                parent.remove(el)  # <macro> (put in place by expand), <overlayable>, <staging-public-group>...
            elif el.tag == 'dimen' and re.match(r'\s*-?[\d.]+%?\s*$', el.text or ''):
                el.set('type', 'dimen')  # a dimen of a bare number or a percentage
                el.set('format', 'fraction' if '%' in el.text else 'float')
                el.tag = 'item'
            elif el.tag == 'attr' and name.startswith('android:'):
                el.attrib.pop('format', None)  # the framework's attributes take no new format
                if name[8:] not in attrs:
                    parent.remove(el)  # an attribute of a newer framework (android:lStar)
    expand(root, macros)


def normalise_xml(root, macros):
    """Rewrites a layout, drawable, colour... file into the forms aapt v1 reads."""
    for el in root.iter():
        for key, value in el.attrib.items():
            if value.startswith('@id/'):
                el.set(key, '@+id/' + value[4:])  # aapt2 takes an id used before it is declared
    expand(root, macros)


def expand(root, macros):
    """Puts each <macro>'s value in place of the @macro/name that names it."""
    for el in root.iter():
        for key, value in el.attrib.items():
            if value.startswith('@macro/'):
                el.set(key, macros[value[7:]])
        if el.text and el.text.strip().startswith('@macro/'):
            el.text = macros[el.text.strip()[7:]]


def copy_res(z, out, attrs):
    """Copies the AAR's res/ into out, normalised; folders for a framework newer than ours are left out
    (they name its resources, e.g. the dynamic colours of API 31), so their default folders stand."""
    entries = [e for e in z.namelist() if re.fullmatch(r'res/[^/]+/[^/]+', e)
               and not any(int(v) > FRAMEWORK_SDK for v in re.findall(r'-v(\d+)/', e))]
    values = {e: ET.fromstring(z.read(e)) for e in entries if e.startswith('res/values')}
    macros = {m.get('name'): m.text.strip() for root in values.values() for m in root.iter('macro')}
    for entry in entries:
        path = os.path.join(out, entry[4:])
        os.makedirs(os.path.dirname(path), exist_ok=True)
        if entry in values:
            normalise_values(values[entry], attrs, macros)
            ET.ElementTree(values[entry]).write(path, encoding='utf-8', xml_declaration=True)
        elif entry.endswith('.xml'):
            root = ET.fromstring(z.read(entry))
            normalise_xml(root, macros)
            ET.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)
        else:
            with open(path, 'wb') as f:
                f.write(z.read(entry))


def aar_resources(aars, cache):
    """Copies each AAR's res/ and R.txt into cache (again when the AAR or this script changes).
    Returns [{name, package, res: has res/, symbols: lines of R.txt}]."""
    os.makedirs(cache, exist_ok=True)
    script = os.stat(__file__).st_mtime
    libraries, attrs = [], None
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith('.aar'):
            continue
        path, name = os.path.join(aars, aar), aar[:-4]
        stamp = [os.stat(path).st_size, os.stat(path).st_mtime, script]
        index = os.path.join(cache, name + '.json')
        info = json.load(open(index)) if os.path.exists(index) else {}
        if info.get('stamp') != stamp:
            attrs = attrs or framework_attrs()
            out = os.path.join(cache, name)
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                copy_res(z, out, attrs)
                r = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
                info = {'stamp': stamp, 'name': name, 'res': os.path.isdir(out), 'symbols': r.count('\n'),
                        'package': re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)}
            with open(os.path.join(cache, name + '.R.txt'), 'w') as f:
                f.write(r)
            json.dump(info, open(index, 'w'))
        libraries.append(info)
    return libraries


def read_symbols(path):
    """R.txt as {(type, name): (java type, value)}, in its order."""
    symbols = {}
    for line in open(path):
        java, type_, name, value = line.split(' ', 3)
        symbols[(type_, name)] = (java, value.strip())
    return symbols


def library_symbols(mine, linked):
    """A library's R: the symbols its code was built with (its R.txt), with the linked values. One that was not
    linked (it stood for a newer framework) is 0; a styleable's attribute that was not linked gets the index
    of a 0 put before the linked attributes in the styleable's array."""
    symbols, arrays = {}, {}
    for key, (java, value) in mine.items():
        if java == 'int[]':
            arrays[key] = children = []
        elif key[0] == 'styleable':
            children.append(key)
        else:
            symbols[key] = linked.get(key, (java, '0'))
    for array, children in arrays.items():
        missing = [c for c in children if c not in linked]
        ids = re.findall(r'0x\w+', linked.get(array, ('', ''))[1])
        symbols[array] = ('int[]', '{ %s }' % ', '.join(['0'] * len(missing) + ids))
        for c in children:
            symbols[c] = ('int', str(missing.index(c) if c in missing else len(missing) + int(linked[c][1])))
    return symbols


def write_r(gen, package, symbols):
    """Writes package.R with the symbols."""
    classes = {}
    for (type_, name), (java, value) in symbols.items():
        classes.setdefault(type_, []).append('    public static final %s %s = %s;\n' % (java, name, value))
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for type_, fields in classes.items():
            f.write('  public static final class %s {\n%s  }\n' % (type_, ''.join(fields)))
        f.write('}\n')


VIEW_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                 'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def view_class(tag):
    return tag if '.' in tag else '%s.%s' % (VIEW_PACKAGES.get(tag, 'android.widget'), tag)


def camel(name):
    head, *rest = name.split('_')
    return head + ''.join(w[:1].upper() + w[1:] for w in rest)


def binding_name(layout):
    return ''.join(w[:1].upper() + w[1:] for w in layout.split('_')) + 'Binding'


def write_bindings(sources, res, gen):
    """Writes the view binding of each layout, as the Android build does, in each <package>.databinding that the
    sources import it from and do not hold: a field for each view with an id (none for a <fragment> tag), getRoot(),
    inflate() and bind()."""
    layouts = os.path.join(res, 'layout')
    if not os.path.isdir(layouts):
        return
    wanted = {}
    for folder, _, names in os.walk(sources):
        for name in names:
            text = open(os.path.join(folder, name), errors='replace').read()
            for package, binding in re.findall(r'\b((?:[\w.]+\.)?databinding)\.(\w+Binding)\b', text):
                wanted.setdefault(binding, set()).add(package)
    for layout in sorted(os.listdir(layouts)):
        name, root = layout[:-4], ET.parse(os.path.join(layouts, layout)).getroot()
        binding = binding_name(name)
        if not layout.endswith('.xml') or binding not in wanted or root.tag == 'layout':
            continue
        root_type = 'android.view.View' if root.tag == 'merge' else view_class(root.tag)
        fields = []
        for el in root.iter():
            view_id = el.get(ANDROID_NS + 'id', '')
            if el.tag == 'fragment' or not view_id.startswith(('@+id/', '@id/')):
                continue
            view_id = view_id.split('/', 1)[1]
            if el.tag == 'include':
                included = binding_name(el.get('layout').split('/', 1)[1])
                fields.append((included, camel(view_id), '%s.bind(rootView.findViewById(R.id.%s))' % (included, view_id)))
            else:
                fields.append((view_class(el.tag), camel(view_id), 'rootView.findViewById(R.id.%s)' % view_id))
        for package in sorted(wanted[binding]):
            if os.path.exists(os.path.join(sources, *package.split('.'), binding + '.java')):
                continue  # the sources hold this binding (a data binding or a written one)
            path = os.path.join(gen, *package.split('.'), binding + '.java')
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'w') as f:
                f.write('package %s;\n\nimport android.view.LayoutInflater;\nimport android.view.View;\n'
                        'import android.view.ViewGroup;\nimport com.gardarel.js.R;\n\n' % package)
                f.write('public final class %s implements androidx.viewbinding.ViewBinding {\n' % binding)
                f.write('  private final %s rootView;\n' % root_type)
                f.write(''.join('  public final %s %s;\n' % (t, n) for t, n, _ in fields))
                f.write('\n  private %s(%s) {\n    this.rootView = rootView;\n%s  }\n\n' % (
                    binding, ', '.join(['%s rootView' % root_type] + ['%s %s' % (t, n) for t, n, _ in fields]),
                    ''.join('    this.%s = %s;\n' % (n, n) for _, n, _ in fields)))
                f.write('  @Override\n  public %s getRoot() {\n    return rootView;\n  }\n\n' % root_type)
                f.write('  public static %s inflate(LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n' % binding)
                f.write('  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n'
                        '    View root = inflater.inflate(R.layout.%s, parent, false);\n'
                        '    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n\n' % (binding, name))
                f.write('  public static %s bind(View rootView) {\n    return new %s((%s) rootView%s);\n  }\n}\n' % (
                    binding, binding, root_type, ''.join(', %s' % e for _, _, e in fields)))


def main(project, target):
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    gen = os.path.join(target, 'generated-sources', 'r')
    cache = os.path.join(target, 'aar-res')
    for aar in sorted(os.listdir(aars)):
        if aar.endswith('.aar'):
            unpack_classes(os.path.join(aars, aar), aar[:-4], classes)
    libraries = aar_resources(aars, cache)

    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    res = os.path.join(project, 'src', 'main', 'res')
    apk = os.path.join(target, 'resources.ap_')
    with tempfile.TemporaryDirectory() as scratch:
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
               '--ignore-assets', '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:<dir>navigation',
               '-J', scratch, '--output-text-symbols', target, '-F', apk]
        if os.path.isdir(res):
            cmd += ['-S', res]
        # aapt v1 has no navigation type: the graphs link as xml, and R.navigation names them (below).
        navigation = os.path.join(res, 'navigation')
        if os.path.isdir(navigation):
            shutil.rmtree(os.path.join(target, 'nav-res'), ignore_errors=True)
            os.makedirs(os.path.join(target, 'nav-res', 'xml'))
            for graph in os.listdir(navigation):
                root = ET.parse(os.path.join(navigation, graph)).getroot()
                normalise_xml(root, {})
                ET.ElementTree(root).write(os.path.join(target, 'nav-res', 'xml', graph), encoding='utf-8', xml_declaration=True)
            cmd += ['-S', os.path.join(target, 'nav-res')]
        # The first folder wins: the app's, then the libraries, those that build on others (whose R.txt holds
        # the others' symbols too) before those.
        for info in sorted(libraries, key=lambda i: -i['symbols']):
            if info['res']:
                cmd += ['-S', os.path.join(cache, info['name'])]
        if subprocess.run(cmd).returncode:
            sys.exit('aapt failed')

    # R for the app's packages holds every symbol; a library's, those its code was built with (its R.txt).
    linked = read_symbols(os.path.join(target, 'R.txt'))
    if os.path.isdir(os.path.join(res, 'navigation')):
        for graph in os.listdir(os.path.join(res, 'navigation')):
            linked[('navigation', graph[:-4])] = linked[('xml', graph[:-4])]
    shutil.rmtree(gen, ignore_errors=True)
    for package in APP_PACKAGES:
        write_r(gen, package, linked)
    for info in libraries:
        if info['symbols'] and info['package'] not in APP_PACKAGES:
            mine = read_symbols(os.path.join(cache, info['name'] + '.R.txt'))
            write_r(gen, info['package'], library_symbols(mine, linked))

    write_bindings(os.path.join(target, 'src-included'), res, gen)

    tools = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=com.gardarel.js\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
