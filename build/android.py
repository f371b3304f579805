#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Puts each AAR's classes.jar (and libs/*.jar) on the class path by unpacking it into
   target/classes, which every compiler and the tests read.
2. Links src/main/res and the AARs' resources with Debian's aapt against the framework's
   resources, and writes R for the app's packages and for each library that reads its own R.
3. Tells Robolectric where the linked resources and the manifest are (test_config.properties).

Usage: android.py <project dir> <target dir>
"""
import os
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# The packages whose R the app's code imports.
APP_PACKAGES = [
    'com.gardarel.js', 'com.gardarel.listings', 'com.gardarel.chat', 'com.gardarel.checkout',
    'com.gardarel.profile', 'com.gardarel.rentals', 'com.gardarel.search', 'com.gardarel.earnings',
    'com.gardarel.android', 'com.gardarel.utils', 'com.gardarel.authentication', 'com.gardarel.referral',
    'com.gardarel', 'com.gardarel.neighborutils', 'com.gardarel.repositories', 'com.gardarel.appresources',
    'com.gardarel.referralv3', 'com.gardarel.models', 'com.jalrador.sdk.inquiry.selfie', 'com.dranebex.ui',
    'app',
]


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
                        if not member.endswith('/') and member != 'META-INF/MANIFEST.MF':
                            j.extract(member, classes)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def main(project, target):
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    gen = os.path.join(target, 'generated-sources', 'r')
    for aar in sorted(os.listdir(aars)):
        if aar.endswith('.aar'):
            unpack_classes(os.path.join(aars, aar), aar[:-4], classes)

    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    res = os.path.join(project, 'src', 'main', 'res')
    apk = os.path.join(target, 'resources.ap_')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(APP_PACKAGES)]
    if os.path.isdir(res):
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)

    tools = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=com.gardarel.js\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
