// Stand-in for the runtime's FPValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.function.Consumer;
import java.util.function.Function;

import org.ballerinalang.jvm.types.BFunctionType;

/**
 * A function pointer: a Java function over the argument array (slot 0 holds the strand).
 */
public class FPValue<T, R> {

    /** A function over the argument array; lets uncast method references pick this form. */
    public interface ArgsFunction extends Function<Object[], Object> {
    }

    /** A void function over the argument array. */
    public interface ArgsConsumer extends Consumer<Object[]> {
    }

    private final Function<T, R> function;
    private final BFunctionType type;

    public FPValue(Function<T, R> function, BFunctionType type) {
        this.function = function;
        this.type = type;
    }

    public FPValue(Consumer<T> consumer, BFunctionType type) {
        this.function = t -> {
            consumer.accept(t);
            return null;
        };
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public FPValue(ArgsFunction function, BFunctionType type) {
        this.function = (Function<T, R>) (Function<?, ?>) function;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public FPValue(ArgsConsumer consumer, BFunctionType type) {
        this((Consumer<T>) (Consumer<?>) consumer, type);
    }

    public R apply(T args) {
        return function.apply(args);
    }

    public BFunctionType getType() {
        return type;
    }
}
