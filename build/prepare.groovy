// Run by gmavenplus at generate-sources (see pom.xml).
//  1. the classes of every resolved AAR go into target/classes (Maven puts no AAR on a class path);
//     what an earlier build compiled there is removed, so a left-out file cannot be seen through a stale class
//  2. the res/ of every AAR is merged under src/main/res by aapt, which writes R for the app and for each
//     library package, and target/resources.ap_, the resources Robolectric loads
//  3. src/main/java, less the files of build/left-out.txt, is copied to target/included-src
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def base = project.basedir
def target = new File(project.build.directory)
def out = new File(project.build.outputDirectory)
def props = project.properties
out.mkdirs()

// ---- 1. AAR classes ----
def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.id }
def listing = aars.collect { it.id }.join('\n')
// a class that a stand-in in stubs/ replaces is not taken from its AAR (javac would take the AAR's newer class
// file for up to date and leave the stand-in uncompiled), nor are its nested classes
def stubRoot = new File(base, 'stubs')
def replaced = [] as TreeSet
if (stubRoot.isDirectory()) stubRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name.endsWith('.java')) replaced << stubRoot.toPath().relativize(f.toPath()).toString().replace(File.separator, '/') - ~/\.java$/
}
def classListing = listing + '\n' + replaced.join('\n')
def stamp = new File(target, 'aar-exploded.txt')
def aarFiles = new File(target, 'aar-classes.txt')
if (!(stamp.exists() && stamp.text == classListing && aarFiles.exists())) {
    out.deleteDir(); out.mkdirs()
    def names = [] as LinkedHashSet
    aars.each { a ->
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().findAll { e -> e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar')) }.each { e ->
                new ZipInputStream(zf.getInputStream(e)).withCloseable { zin ->
                    def je
                    while ((je = zin.nextEntry) != null) {
                        // kotlinc needs META-INF/*.kotlin_module to find top-level functions
                        if (je.directory || (je.name.startsWith('META-INF/') && !je.name.endsWith('.kotlin_module'))) continue
                        if (replaced.contains(je.name - ~/(\$.*)?\.class$/)) continue
                        if (!names.add(je.name)) continue
                        def f = new File(out, je.name)
                        f.parentFile.mkdirs()
                        f.withOutputStream { os -> os << zin }
                    }
                }
            }
        }
    }
    aarFiles.text = names.join('\n')
    stamp.text = classListing
    log.info("Exploded ${names.size()} files from ${aars.size()} AARs")
}
def keep = aarFiles.readLines() as HashSet
out.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!keep.contains(out.toPath().relativize(f.toPath()).toString())) f.delete()
}

// ---- 2. resources ----
def aarRes = new File(target, 'aar-res')
def resStamp = new File(aarRes, 'stamp.txt')
if (!(resStamp.exists() && resStamp.text == listing)) {
    aarRes.deleteDir(); aarRes.mkdirs()
    aars.each { a ->
        def dir = new File(aarRes, "${a.groupId}_${a.artifactId}")
        new ZipFile(a.file).withCloseable { zf ->
            // resources for API 30 and up name framework resources that Android 10's aapt does not know
            def entries = zf.entries().findAll { !it.directory && (it.name.startsWith('res/') || it.name == 'AndroidManifest.xml') &&
                    !(it.name =~ /^res\/[^\/]*-v(3\d)(-[^\/]*)?\//) }
            // Debian's aapt (Android 10) knows no <macro>: each @macro/ reference gets the macro's value
            def macros = [:]
            entries.findAll { it.name.startsWith('res/values') }.each { e ->
                (zf.getInputStream(e).getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
            }
            entries.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                if (e.name.endsWith('.xml')) {
                    def text = zf.getInputStream(e).getText('UTF-8')
                    text = text.replaceAll(/(?s)<macro\b.*?<\/macro>/, '').replaceAll(/@macro\/(\w+)/) { m -> macros[m[1]] }
                    // nor android:lStar (API 31), <id name=".."/>, nor a format on an attribute of android's
                    text = text.replaceAll(/\s+android:lStar="[^"]*"/, '').replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                    text = text.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
                    if (e.name.startsWith('res/layout')) text = text.replaceAll(/"@id\//, '"@+id/')
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                    f.setText(text, 'UTF-8')
                } else {
                    f.withOutputStream { os -> os << zf.getInputStream(e) }
                }
            }
        }
    }
    resStamp.text = listing
}
def libDirs = aarRes.listFiles().findAll { new File(it, 'res').isDirectory() }.sort { it.name }
def packages = aarRes.listFiles().findAll { new File(it, 'AndroidManifest.xml').isFile() }.collect {
    (new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
} as TreeSet
// packages of this tree that use R classes of their own (com.v3d.eps has its R in the tree, ids kept by public.xml)
['com.v3d.equalcore', 'com.lorrovia.sdk.ubform'].each { packages << it }
packages.remove('com.orange.myorange.obe')
def rDir = new File(props['r.src'])
rDir.deleteDir(); rDir.mkdirs()
def cmd = [props['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', props['framework.res'], '-J', rDir.path,
           '-F', new File(target, 'resources.ap_').path,
           '--extra-packages', packages.join(':')]
[new File(base, 'src/main/res')].plus(libDirs.collect { new File(it, 'res') }).findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
project.addCompileSourceRoot(rDir.path)
// stand-ins for outside code that is not served or cannot run on the JVM
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// Robolectric finds the manifest and resources through this file
def cfg = new File(out, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_merged_assets=${assets.path}
android_custom_package=com.orange.myorange.obe
"""

// ---- 3. sources ----
def srcRoot = new File(base, 'src/main/java')
def leftOut = new File(session.userProperties.getProperty('left.out') ?: props['left.out'])
def skip = leftOut.exists() ? leftOut.readLines()*.trim().findAll { it && !it.startsWith('#') } as HashSet : [] as HashSet
def inc = new File(props['included.src'])
inc.deleteDir()
int copied = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (skip.contains(rel)) return
    def t = new File(inc, rel)
    t.parentFile.mkdirs()
    t.bytes = f.bytes
    copied++
}
log.info("Sources: ${copied} in, ${skip.size()} left out")
