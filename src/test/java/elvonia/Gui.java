/*
 * Runs test code on the Swing event thread and returns its result, or rethrows its exception, on
 * the calling thread. waitFor polls a condition there every 50 milliseconds and fails after 30
 * seconds.
 */
package elvonia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Runs test steps on the Swing thread, as a user's clicks do, and waits for what follows. */
public final class Gui {
  private Gui() { }

  public interface Step {
    void run() throws Exception;
  }

  public static void edt(Step step) throws Exception {
    get(() -> {
      step.run();
      return null;
    });
  }

  public static <T> T get(Callable<T> value) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    // invokeAndWait blocks until the step is done, and checked and runtime exceptions are caught
    // and rethrown as they are. An Error such as a failed assertion escapes the lambda, and
    // invokeAndWait then reports it wrapped in an InvocationTargetException.
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(value.call());
      } catch (Exception exc) {
        failure.set(exc);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  public static void waitFor(String what, BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!get(condition::getAsBoolean)) {
      assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
      Thread.sleep(50);
    }
  }
}
