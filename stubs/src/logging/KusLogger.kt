// Stand-in for the chat SDK's logger level (the SDK core is not in the tree nor served): errors (1) and up.
package logging

object KusLogger {
    private var logLevel = 1

    fun getLogLevel() = logLevel
}
