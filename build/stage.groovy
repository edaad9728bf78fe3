// Lays the staged source folders (stage.roots) out as a tree of links under the build folder, less the
// files named in stage.excludes, and hands that tree to Kotlin and javac as their source roots.
import java.nio.file.Files

def prop = { session.userProperties[it] ?: project.properties[it] ?: '' }
def base = project.basedir.canonicalFile
def excludes = prop('stage.excludes').split(',')*.trim().findAll { it }.collect { new File(base, it).canonicalPath }
def staged = new File(project.build.directory, 'staged')
staged.deleteDir()
prop('stage.roots').split(',')*.trim().findAll { it }.each { root ->
    def dir = new File(base, root).canonicalFile
    if (!dir.exists()) return
    def top = root.startsWith('stubs') ? new File(base, 'stubs') : new File(base, 'src/main/java')
    def into = new File(staged, top.name)
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name ==~ /.*\.(kt|java)/) || excludes.any { f.path == it || f.path.startsWith(it + '/') }) return
        def link = new File(into, top.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        if (!link.exists()) Files.createSymbolicLink(link.toPath(), f.toPath())
    }
    project.addCompileSourceRoot(into.path)
}
