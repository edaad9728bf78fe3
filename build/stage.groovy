// Lays the staged source folders (stage.roots) and their tests out as trees of links under the build folder,
// less the files named in stage.excludes, and hands those trees to Kotlin and javac as their source roots.
import java.nio.file.Files

def prop = { session.userProperties[it] ?: project.properties[it] ?: '' }
def base = project.basedir.canonicalFile
def excludes = prop('stage.excludes').split(',')*.trim().findAll { it }.collect { new File(base, it).canonicalPath }
def staged = new File(project.build.directory, 'staged')
staged.deleteDir()
def layOut = { File dir, File top, File into ->
    if (!dir.exists()) return false
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name ==~ /.*\.(kt|java)/) || excludes.any { f.path == it || f.path.startsWith(it + '/') }) return
        def link = new File(into, top.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        if (!link.exists()) Files.createSymbolicLink(link.toPath(), f.toPath())
    }
    true
}
// The tests of a staged folder (the same path under src/test/java) are staged with it. The backend stand-in
// (stubs/server) is built for the tests only.
def main = new File(base, 'src/main/java'), tests = new File(base, 'src/test/java')
def server = new File(base, 'stubs/server')
excludes << server.canonicalPath
prop('stage.roots').split(',')*.trim().findAll { it }.each { root ->
    def dir = new File(base, root).canonicalFile
    def top = root.startsWith('stubs') ? new File(base, 'stubs') : main
    if (layOut(dir, top, new File(staged, top.name))) project.addCompileSourceRoot(new File(staged, top.name).path)
    if (top == main && layOut(new File(tests, main.toPath().relativize(dir.toPath()).toString()), tests, new File(staged, 'test')))
        project.addTestCompileSourceRoot(new File(staged, 'test').path)
}
excludes.remove(server.canonicalPath)
def testRoot = new File(staged, 'test').path
if (layOut(server, new File(base, 'stubs'), new File(staged, 'test')) && !(testRoot in project.testCompileSourceRoots))
    project.addTestCompileSourceRoot(testRoot)
