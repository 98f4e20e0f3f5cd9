/* Stand-in for Forge's Event: cancellation (for @Cancelable events) and a result (for @HasResult events). */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event: " + getClass().getName());
		canceled = cancel;
	}

	public Result getResult() { return result; }
	public void setResult(Result value) { result = value; }

	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
