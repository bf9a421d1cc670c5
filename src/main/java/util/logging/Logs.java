/*
 * Routes debug and error calls through a root LogTree that forwards each call to every tree in a
 * shared list; with an empty list, logging does nothing. Each LogTree turns a format string, its
 * arguments and an optional throwable into one message. It passes that message to its logMessage
 * along with a one-shot thread-local tag.
 */
package util.logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logs {
	private static final List<LogTree> trees = new CopyOnWriteArrayList();
	private static final LogTree rootTree = new LogTree() {
		public void debug (String format, Object... messageArgs) {
			List trees = Logs.trees;
			int treeCount = trees.size();

			for (int i = 0; i < treeCount; ++i) {
				((LogTree) trees.get(i)).debug(format, messageArgs);
			}
		}

		public void error (String format, Object... messageArgs) {
			List trees = Logs.trees;
			int treeCount = trees.size();

			for (int i = 0; i < treeCount; ++i) {
				((LogTree) trees.get(i)).error(format, messageArgs);
			}
		}

		public void errorWithThrowable (Throwable throwable, String format, Object... messageArgs) {
			List trees = Logs.trees;
			int treeCount = trees.size();

			for (int i = 0; i < treeCount; ++i) {
				((LogTree) trees.get(i)).errorWithThrowable(throwable, format, messageArgs);
			}
		}

		// Never reached, because the root overrides every public method and so never calls log.
		protected void logMessage (int priority, String tag, String message, Throwable throwable) {
			throw new AssertionError("Missing override for log method.");
		}
	};

	public static void debug (String format, Object... messageArgs) {
		rootTree.debug(format, messageArgs);
	}

	public static void error (String format, Object... messageArgs) {
		rootTree.error(format, messageArgs);
	}

	public static void errorWithThrowable (Throwable throwable, String format, Object... messageArgs) {
		rootTree.errorWithThrowable(throwable, format, messageArgs);
	}

	private Logs () {
		throw new AssertionError("No instances.");
	}

	public abstract static class LogTree {
		private final ThreadLocal<String> explicitTag = new ThreadLocal();

		protected boolean isLoggable (int priority) {
			return true;
		}

		/**
		 * Returns the tag set for this thread and clears it, so a tag applies to one message only.
		 */
		String consumeTag () {
			String tag = explicitTag.get();
			if (tag != null) {
				explicitTag.remove();
			}

			return tag;
		}

		public void debug (String format, Object... messageArgs) {
			log(3, null, format, messageArgs);
		}

		public void error (String format, Object... messageArgs) {
			log(6, null, format, messageArgs);
		}

		public void errorWithThrowable (Throwable throwable, String format, Object... messageArgs) {
			log(6, throwable, format, messageArgs);
		}

		private void log (int messagePriority, Throwable throwable, String format, Object... messageArgs) {
			if (isLoggable(messagePriority)) {
				String message = format;
				String messageToLog;
				// An empty format is treated like null: with no throwable nothing is logged,
				// otherwise the stack trace alone becomes the message.
				if (format != null && format.length() == 0) {
					messageToLog = null;
				} else {
					messageToLog = format;
				}

				if (messageToLog == null) {
					if (throwable == null) {
						return;
					}

					message = Log.getStackTraceString(throwable);
				} else {
					// Without arguments the format is used as is, so a literal % in it is not
					// interpreted.
					if (messageArgs.length > 0) {
						message = String.format(messageToLog, messageArgs);
					}

					if (throwable != null) {
						// The stack trace is appended after a newline, and the throwable is still
						// passed on to logMessage.
						message = message + "\n" + Log.getStackTraceString(throwable);
					}
				}

				logMessage(messagePriority, consumeTag(), message, throwable);
			}
		}

		protected abstract void logMessage (int priority, String tag, String message, Throwable throwable);
	}
}
