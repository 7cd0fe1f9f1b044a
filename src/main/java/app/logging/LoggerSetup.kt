/*
 * Sets up logback on Android from a LogConfig. initialize stores the config and the files
 * directory, resets the LoggerContext that SLF4J is bound to, and calls attachAppenders.
 * attachAppenders gives the root logger a logcat appender, a rolling file appender, or both, and
 * then rebuilds every registered per-name file logger. configureLogger and getLogger hand out
 * named loggers that each have their own rolling file appender, found again later by the appender
 * name "file:<logger name>". Names of the form "base#sub" share the base logger's log file, and
 * getLogger and hasLogger first wait up to 500 ms for initialize to finish.
 */
package app.logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import org.slf4j.LoggerFactory
import android.content.Context
import android.util.Log
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

abstract class LoggerSetup {
    companion object {
        private lateinit var filesDir: String
        private lateinit var config: LogConfig
        /**
         * Used only as a monitor, to guard additions to and removals from config.fileLoggers.
         */
        private val lock = byteArrayOf(0)
        /**
         * Counted down once, at the end of initialize. Later initialize calls do not re-arm it, so
         * after the first one awaitInit returns at once.
         */
        private val initLatch = CountDownLatch(1)

        // Gives a running initialization a short time to finish
        private fun awaitInit() {
            try {
                // Returns after 500 ms even if initialize has not finished, and any interruption
                // is swallowed, so callers go on with whatever context state exists.
                initLatch.await(500, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
            }
        }

        private fun attachAppenders(rootLoggerContext: LoggerContext) {
            // LOG_TYPE_LOGCAT_AND_FILE yields both appenders, LOG_TYPE_LOGCAT only logcat, and
            // LOG_TYPE_FILE only the file "app.log" in the default directory. Any other type
            // leaves the root with no appender.
            val logcatAppender = if (config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE) {
                createLogcatAppender(rootLoggerContext)
            } else if (config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT) {
                createLogcatAppender(rootLoggerContext)
            } else null

            val fileAppender = if (config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE) {
                createFileAppender(rootLoggerContext, "app", "")
            } else if (config.logType == LogConfig.LogType.LOG_TYPE_FILE) {
                createFileAppender(rootLoggerContext, "app", "")
            } else null

            // Set the root level
            val rootLogger = getRootLogger(rootLoggerContext)
            rootLogger.setLevel(config.logLevel)

            // Attach the logcat and file appenders
            if (logcatAppender != null)  { rootLogger.addAppender(logcatAppender) }
            if (fileAppender != null) { rootLogger.addAppender(fileAppender) }

            // Re-create the appenders of all registered file loggers
            val fileLoggers = config.fileLoggers
            // Passing true as setDefault rebuilds each logger's file appender without adding it to
            // fileLoggers again. The reset in initialize has already detached the logger's earlier
            // appender, so configureLogger finds none and goes on to create one.
            for (next in fileLoggers) {
                configureLogger(next, true)
            }
        }

        /**
         * Holds the companion's monitor, the same one as initialize and configureLogger, so calls
         * from those re-enter it. For name "Net#Http" with an empty path and no tag, the active
         * file is "<filesDir>/logs/net.log" and rolled files are net1 up to net<maxFiles> in that
         * directory.
         */
        @Synchronized
        private fun createFileAppender(
            rootLoggerContext: LoggerContext,
            name: String,
            path: String
        ): RollingFileAppender<ILoggingEvent> {
            val normalizedName = normalizeName(name)
            // Create the rolling file appender
            val verboseAppender = RollingFileAppender<ILoggingEvent>()
            verboseAppender.setContext(rootLoggerContext)
            verboseAppender.setAppend(config.isVerbose)

            // Set output file
            val fullPath = "${resolveDirectory(path)}${normalizedName.lowercase(Locale.ROOT)}.log"
            val logFile = File(fullPath)
            // Log the current size of the log file
            getLogger("ROOT").debug(logFile.length().toString())
            verboseAppender.setFile(fullPath)
            // The "file:" prefix plus the raw, unnormalized name is the key that getLogger and
            // configureLogger pass to getAppender to find this appender.
            verboseAppender.setName("file:$name")

            // Create file encoder
            val encoder = PatternLayoutEncoder()
            encoder.setContext(rootLoggerContext)
            encoder.setPattern(config.filePattern)
            // The encoder and both policies get the context and are started before the appender's
            // own start(), which expects them to be ready.
            encoder.start()
            verboseAppender.setEncoder(encoder)

            // Create size based triggering policy
            val filterPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
            val sizeBytes = config.maxFileSize
            // config.maxFileSize must be a size string that FileSize.valueOf accepts, such as
            // "10MB"; a malformed one throws here.
            filterPolicy.setMaxFileSize(FileSize.valueOf(sizeBytes))
            filterPolicy.setContext(rootLoggerContext)
            filterPolicy.start()

            // Create rolling (file naming and archiving) policy
            val rollingPolicy = FixedWindowRollingPolicy()
            rollingPolicy.setContext(rootLoggerContext)
            // The policy takes the active file name from its parent when it rolls over.
            rollingPolicy.setParent(verboseAppender)

            // Archive rolled files as .gz when configured
            rollingPolicy.setFileNamePattern(
                if (config.isLogcatEnabled)
                    "${resolveDirectory(path)}$normalizedName%i.gz"
                else
                    "${resolveDirectory(path)}$normalizedName%i"
            )

            // Window 1..maxFiles: on each rollover the existing archives shift up one index and
            // the one at maxFiles is dropped, so at most maxFiles archives sit next to the active
            // file.
            rollingPolicy.setMinIndex(1)
            rollingPolicy.setMaxIndex(config.maxFiles)
            rollingPolicy.start()
            verboseAppender.setTriggeringPolicy(filterPolicy)
            verboseAppender.setRollingPolicy(rollingPolicy)

            verboseAppender.start()

            return verboseAppender
        }

        private fun createLogcatAppender(rootLoggerContext: LoggerContext): LogcatAppender {
            val logcatFilePattern = PatternLayoutEncoder()
            logcatFilePattern.setContext(rootLoggerContext)
            // Lays out the message text; the tag encoder below supplies the logcat tag.
            logcatFilePattern.setPattern(config.logcatPattern)
            logcatFilePattern.start()

            val logcatTagAppender = PatternLayoutEncoder()
            logcatTagAppender.setContext(rootLoggerContext)
            // The tag is the logger name, which logback abbreviates to about 32 characters.
            logcatTagAppender.setPattern("%logger{32}")
            logcatTagAppender.start()

            val logcatAppender = LogcatAppender()
            logcatAppender.setContext(rootLoggerContext)
            logcatAppender.setEncoder(logcatFilePattern)
            logcatAppender.setTagEncoder(logcatTagAppender)

            // configureLogger finds this appender on the root logger by the name "logcat".
            logcatAppender.setName("logcat")
            logcatAppender.start()

            return logcatAppender
        }

        /**
         * Cuts at the first "#" and lowercases, so "Net#Http" gives "net" and "Net" gives "net".
         */
        fun normalizeName(fileName: String): String {
            return if (fileName.contains("#")) {
                val index = fileName.indexOf("#")
                val baseName = fileName.substring(0, index)
                baseName.lowercase(Locale.ROOT)
            } else {
                fileName.lowercase(Locale.ROOT)
            }
        }

        /**
         * A non-empty directory gets a trailing slash if it lacks one ("a/b" becomes "a/b/"). An
         * empty one falls back to config.tag as a directory, or else "<filesDir>/logs/". Needs
         * initialize to have set config and filesDir, or the lateinit access throws.
         */
        private fun resolveDirectory(newDirectory: String): String {
            return if (newDirectory.isNotEmpty()) {
                val normalizedDirectory = if (newDirectory.endsWith("/"))
                    newDirectory
                else
                    "$newDirectory/"
                normalizedDirectory
            } else {
                if (config.tag != null)
                    "${config.tag}/"
                else
                    "$filesDir/logs/"
            }
        }

        fun getLogger(name: String): Logger {
            awaitInit()
            // Only "base#sub" names get special handling, and only when the base logger already
            // exists. Any other case ends at the plain SLF4J logger, which is created if needed.
            if (name.contains("#")) {
                val index: Int = name.indexOf("#")
                val baseName = name.substring(0, index)

                if (hasLogger(baseName)) {
                    val baseLogger: Logger = LoggerFactory.getLogger(baseName) as Logger
                    val baseFileAppender = baseLogger.getAppender("file:$baseName")
                    val hasBaseFileAppender = baseFileAppender is RollingFileAppender<*>

                    // If the sub-logger already has its own file appender, it is returned
                    // unchanged.
                    if (hasLogger(name)) {
                        val logger: Logger = LoggerFactory.getLogger(name) as Logger
                        val fileAppender = logger.getAppender("file:$name")
                        if (fileAppender is RollingFileAppender<*>) {
                            return logger
                        } else {
                            if (hasBaseFileAppender) {
                                val baseFileAppenderTyped = baseFileAppender as RollingFileAppender<*>
                                // Strips the file name after the last slash, so "<dir>/net.log"
                                // gives "<dir>". resolveDirectory adds the slash back and
                                // normalizeName maps "net#http" to "net", so the sub-logger writes
                                // to the same file as its base.
                                val logFilePath = baseFileAppenderTyped.file.substring(
                                    0, baseFileAppenderTyped.file
                                        .lastIndexOf("/")
                                )
                                return configureLogger(
                                    LogFileTarget(
                                        name,
                                        logFilePath
                                    ), false
                                )
                            }
                        }
                    } else if (hasBaseFileAppender) {
                        val baseFileAppenderTyped = baseFileAppender as RollingFileAppender<*>
                        // A first request for a sub-name likewise attaches an appender to the base
                        // logger's file.
                        val logFilePath = baseFileAppenderTyped.file.substring(
                            0, baseFileAppenderTyped.file
                                .lastIndexOf("/")
                        )
                        return configureLogger(
                            LogFileTarget(
                                name,
                                logFilePath
                            ), false
                        )
                    }
                }
            }

            return LoggerFactory.getLogger(name) as Logger
        }

        fun getRootLogger(rootLoggerContext: LoggerContext?): Logger {
            // A null context falls back to the one SLF4J is bound to. The cast throws
            // ClassCastException if that is not a logback context.
            return rootLoggerContext?.getLogger("ROOT")
                ?: (LoggerFactory.getILoggerFactory() as LoggerContext).getLogger("ROOT")
        }

        @Synchronized
        fun initialize(
            appContext: Context,
            loggerConfig: LogConfig
        ) {
            // Set the static properties
            val filesDir = appContext.filesDir.absolutePath
            this.filesDir = filesDir
            this.config = loggerConfig

            // Only the default "<filesDir>/logs" directory is cleared; directories chosen through
            // config.tag or explicit paths keep their files.
            if (config.fileEnabled()) {
                // Remove the existing log directory
                val logDir = File(appContext.filesDir, "logs")
                if (logDir.exists() && logDir.isDirectory) {
                    logDir.deleteRecursively()
                }
            }

            synchronized(LoggerFactory::class) {
                // Wait until SLF4J provides the logback LoggerContext
                var tries = config.backupCount
                // Polls up to config.backupCount times, 100 ms apart, while SLF4J is not yet bound
                // to a LoggerContext. tries-- compares before decrementing, so a count of 3 allows
                // three sleeps.
                while (LoggerFactory.getILoggerFactory() !is LoggerContext && tries-- > 0) {
                    Thread.sleep(100)
                }

                try {
                    val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
                    // reset() drops the appenders and levels left by any earlier configuration
                    // before the new ones are attached.
                    loggerContext.reset()
                    attachAppenders(loggerContext)
                } catch (e: IllegalStateException) {
                    // Failures are only logged to logcat. The latch is still counted down below,
                    // so waiting callers are released.
                    Log.e("Glogger", "Failed to initialize logging framework")
                } catch (e: ClassCastException) {
                    Log.e("Glogger", "Failed to get LoggerContext during initialization")
                }
            }
            initLatch.countDown()
        }

        fun hasLogger(name: String): Boolean {
            awaitInit()
            val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
            // exists() looks a logger up without creating it, unlike LoggerFactory.getLogger.
            return loggerContext.exists(name) != null
        }

        @Synchronized
        fun configureLogger(
            logger: LogFileTarget,
            setDefault: Boolean = false,
            writeToLogcat: Boolean = true
        ): Logger {
            // Rewrites the target's filePath in place to the resolved directory with its trailing
            // slash, so the registry stores that resolved form.
            logger.filePath = resolveDirectory(logger.filePath)
            if (hasLogger(logger.name)) {
                val existingLogger = LoggerFactory.getLogger(logger.name) as Logger
                val fileAppender = existingLogger.getAppender("file:${logger.name}")
                if (fileAppender != null) {
                    val logFileName = normalizeName(logger.name)
                    if (fileAppender is RollingFileAppender<*>) {
                        // Same name but a different file: the old appender is detached and
                        // stopped, its registry entry is removed, and a new appender is created
                        // below. A matching path returns the logger as it is.
                        if (fileAppender.file != "${logger.filePath}${logFileName.lowercase(Locale.ROOT)}.log") {
                            existingLogger.info("File for logger ${logger.name} moved to ${logger.filePath}${logFileName.lowercase(Locale.ROOT)}.log")
                            existingLogger.detachAppender(fileAppender)
                            fileAppender.stop()
                            val toDelete =
                                LogFileTarget(
                                    logger.name,
                                    fileAppender.file
                                        .substring(0, fileAppender.file.lastIndexOf("/"))
                                )
                            synchronized(lock) { config.fileLoggers.remove(toDelete) }
                        } else return existingLogger
                    }
                }
            }
            // `or` evaluates both sides. A new appender is made when the target is not registered
            // yet or when setDefault asks for a rebuild; otherwise the logger only gets its
            // additivity updated.
            return if (!config.fileLoggers.contains(logger) or setDefault) {
                val newLogger = LoggerFactory.getLogger(logger.name) as Logger
                val context = LoggerFactory.getILoggerFactory() as LoggerContext
                val fileAppender: RollingFileAppender<ILoggingEvent> = createFileAppender(
                    context,
                    logger.name,
                    logger.filePath
                )
                // An additive logger also passes its events to the root's appenders, logcat and
                // app.log.
                newLogger.setAdditive(writeToLogcat)

                // Register the logger unless it is only being re-created
                if (!setDefault) {
                    synchronized(lock) { config.fileLoggers.add(logger) }
                }
                newLogger.addAppender(fileAppender)

                // When the logger is not additive, the root's logcat appender, if one exists, is
                // attached directly. Events then reach logcat and this file but not the root file.
                if (!newLogger.isAdditive) {
                    val logcatAppender = getRootLogger(null).getAppender("logcat")
                    if (logcatAppender != null)
                        newLogger.addAppender(logcatAppender)
                }

                newLogger
            } else {
                val updatedLogger = LoggerFactory.getLogger(logger.name) as Logger
                updatedLogger.setAdditive(writeToLogcat)
                updatedLogger
            }
        }
    }
}
