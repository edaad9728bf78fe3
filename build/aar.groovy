// Puts each AAR's classes.jar (and libs/*.jar) on the class paths, then runs Debian's aapt over
// src/main/res and the AARs' res/: it generates the R classes and the resource apk that Robolectric reads.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper

// Rewrites what aapt2 reads and aapt does not: <id> and <macro> tags, attrs repeated in a styleable.
def fitForAapt(File res) {
    if (!res.isDirectory()) return
    // The framework that aapt links against is API 29: drop what is for later versions.
    res.eachDir { if ((it.name =~ /-v(\d+)/).with { m -> m.find() && m.group(1).toInteger() > 29 }) it.deleteDir() }
    def files = []
    res.eachFileRecurse { if (it.name.endsWith('.xml')) files << it }
    def macros = [:]
    files.each { f ->
        def t = f.text
        if (f.parentFile.name.startsWith('layout')) f.text = t.replace('"@id/', '"@+id/')
        if (!t.contains('<macro') && !t.contains('<id ') && !t.contains('<declare-styleable') && !t.contains('%</dimen>')) return
        t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v; '' }
        t = t.replaceAll(/<id name="/, '<item type="id" name="').replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
        t = t.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { block ->
            def seen = [] as Set
            block.readLines().findAll { l -> def m = l =~ /<attr\b[^>]*name="([^"]+)"[^>]*\/>/; !l.contains('android:lStar') && (!m.find() || seen.add(m.group(1))) }.join('\n')
        }
        f.text = t
    }
    if (macros) files.each { f -> if (f.text.contains('@macro/')) f.text = f.text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] } }
}

def target = new File(project.build.directory)
ant.project.buildListeners.each { it.messageOutputLevel = 0 }
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = [], packages = [], extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        ant.unzip(src: a.file, dest: dir)
        fitForAapt(new File(dir, 'res'))
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) ant.jar(destfile: classes) { fileset(dir: dir, includes: 'none') }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + lib.name, a.version, 'compile', 'jar', null, jarHandler)
        x.file = lib
        extra << x
    }
    def res = new File(dir, 'res')
    if (res.list() && !(a.groupId in ['com.android.support', 'android.arch.lifecycle', 'android.arch.core'])) {
        resDirs << res
        packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    }
}
if (extra) project.resolvedArtifacts = project.artifacts + extra

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def own = ['com.landefen.utils', 'com.landefen.middleware', 'com.faceunity.nama', 'tech.sud.mgp']
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml", '-S', "${project.basedir}/src/main/res"]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path,
        '--extra-packages', (own + packages).unique().join(':')]
def inputs = [new File(project.basedir, 'src/main/AndroidManifest.xml'), new File(project.basedir, 'build/aar.groovy')]
new File(project.basedir, 'src/main/res').eachFileRecurse { inputs << it }
if (assets.isDirectory()) assets.eachFileRecurse { inputs << it }
inputs.addAll(resDirs)
if (!apk.exists() || inputs.any { it.lastModified() > apk.lastModified() }) {
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessOutput(new StringBuffer(), err)
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
    // API 29 has no android:lStar (dropped above); androidx.core reads ColorStateListItem_android_lStar and falls
    // back to its own lStar, so that field names the own attr's index.
    gen.eachFileRecurse { f ->
        if (f.name == 'R.java' && f.text.contains('int ColorStateListItem_lStar = ') && !f.text.contains('ColorStateListItem_android_lStar')) {
            f.text = f.text.replaceFirst(/(public static final int ColorStateListItem_lStar = (\d+);)/,
                    '$1\n        public static final int ColorStateListItem_android_lStar = $2;')
        }
    }
}
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${project.basedir}/src/main/AndroidManifest.xml
android_merged_assets=${project.basedir}/src/main/assets
android_resource_apk=${apk.path}
android_custom_package=com.landefen.vika
"""
