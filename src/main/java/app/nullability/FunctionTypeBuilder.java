/*
 * Describes one fixed function signature to a SignatureBuilder, using the same name for every
 * entry it adds. The object is used as a one-argument function: apply casts its argument to
 * SignatureBuilder, hands it to buildFunctions and returns UnitValue.INSTANCE. buildFunctions
 * switches on the arity field to choose one of twenty shapes (0 to 19, plus a default). For that
 * shape it makes a series of parameter, returns and returnsPrimitive calls, with states taken from
 * NullabilityStates. The builder is only written to, never read back, and where a shape has both
 * parameters and a return, the parameter calls come first.
 */
package app.nullability;

import app.functions.UnaryFunction;
import app.lambdas.LambdaBase;
import app.primitives.PrimitiveKind;
import app.runtime.RuntimeUtils;
import app.runtime.UnitValue;

public final class FunctionTypeBuilder extends LambdaBase implements UnaryFunction {
    /**
     * Selects a signature shape in buildFunctions rather than counting parameters: 0 adds one
     * parameter entry carrying two states, and 5 adds only a return. Any value outside 0 to 19,
     * including a negative one, takes the default shape.
     */
    public final int arity;
    /**
     * Passed as the first argument of every builder call, so all parameter and return entries of
     * one signature share this name.
     */
    public final String name;

    public FunctionTypeBuilder(String name, int arity) {
        super(1);
        this.arity = arity;
        this.name = name;
    }

    /**
     * Every case checks the builder for null before touching it, so a null builder fails at that
     * check and nothing is added. Every case ends in return, so no case falls through into the
     * next.
     */
    public final void buildFunctions(SignatureBuilder builder) {
        String name = this.name;
        switch (this.arity) {
            case 0:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                // Case 0 makes one parameter call carrying two COMMON_STATE values. Case 2
                // differs: it makes two calls with one state each.
                NullabilityState nullabilityState = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState, nullabilityState);
                return;
            case 1:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                return;
            case 2:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                return;
            case 3:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                // Case 3 is one parameter followed by a return, both with COMMON_STATE. Case 4 is
                // the same with two parameters.
                builder.returns(name, NullabilityStates.COMMON_STATE);
                return;
            case 4:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                builder.returns(name, NullabilityStates.COMMON_STATE);
                return;
            case 5:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                // Case 5 adds a return and no parameters.
                builder.returns(name, NullabilityStates.COMMON_STATE);
                return;
            case 6:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState2 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState2, nullabilityState2);
                // A boolean return is given only by its primitive kind, with no name or
                // nullability state, as in cases 13, 19 and the default.
                PrimitiveKind primitiveKind = PrimitiveKind.BOOLEAN;
                builder.returnsPrimitive(primitiveKind);
                return;
            case 7:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState3 = NullabilityStates.COMMON_STATE;
                NullabilityState nullabilityState4 = NullabilityStates.COMMON_STATE;
                // Cases 7 and 8 produce identical calls: one returns entry with two COMMON_STATE
                // values.
                builder.returns(name, nullabilityState3, nullabilityState4);
                return;
            case 8:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState5 = NullabilityStates.COMMON_STATE;
                NullabilityState nullabilityState6 = NullabilityStates.COMMON_STATE;
                builder.returns(name, nullabilityState5, nullabilityState6);
                return;
            case 9:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState7 = NullabilityStates.COMMON_STATE;
                NullabilityState nullabilityState8 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState7, nullabilityState8);
                return;
            case 10:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState9 = NullabilityStates.COMMON_STATE;
                NullabilityState nullabilityState10 = NullabilityStates.COMMON_STATE;
                // Case 10 passes three COMMON_STATE values in a single parameter call, and case 14
                // passes four.
                builder.parameter(name, nullabilityState9, nullabilityState10, nullabilityState10);
                return;
            case 11:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState11 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState11);
                builder.parameter(name, nullabilityState11);
                // Only cases 11, 12 and 18 use RETURN_STATE. Cases 11 and 12 produce the same
                // calls: two parameters, then this return.
                NullabilityState nullabilityState12 = NullabilityStates.RETURN_STATE;
                builder.returns(name, nullabilityState12);
                return;
            case 12:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState13 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState13);
                builder.parameter(name, nullabilityState13);
                NullabilityState nullabilityState14 = NullabilityStates.RETURN_STATE;
                builder.returns(name, nullabilityState14);
                return;
            case 13:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState15 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState15);
                builder.parameter(name, nullabilityState15);
                builder.parameter(name, nullabilityState15);
                PrimitiveKind primitiveKind2 = PrimitiveKind.BOOLEAN;
                builder.returnsPrimitive(primitiveKind2);
                return;
            case 14:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState16 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState16, nullabilityState16, nullabilityState16, nullabilityState16);
                return;
            case 15:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                // Cases 15 and 17 pass the same pair, COMMON_STATE then EXTRA_STATE, but case 15
                // puts it on the return and case 17 on a parameter.
                builder.returns(name, NullabilityStates.COMMON_STATE, NullabilityStates.EXTRA_STATE);
                return;
            case 16:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.returns(name, NullabilityStates.EXTRA_STATE);
                return;
            case 17:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE, NullabilityStates.EXTRA_STATE);
                return;
            case 18:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                // Case 18 adds only a return, like cases 5 and 16, but with RETURN_STATE.
                builder.returns(name, NullabilityStates.RETURN_STATE);
                return;
            case 19:
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                builder.parameter(name, NullabilityStates.COMMON_STATE);
                PrimitiveKind primitiveKind3 = PrimitiveKind.BOOLEAN;
                builder.returnsPrimitive(primitiveKind3);
                return;
            default:
                // Any other value builds two parameters and a boolean return. That is case 13 with
                // one parameter fewer, or case 19 with one more.
                RuntimeUtils.checkParameterNotNull(builder, "$this$function");
                NullabilityState nullabilityState17 = NullabilityStates.COMMON_STATE;
                builder.parameter(name, nullabilityState17);
                builder.parameter(name, nullabilityState17);
                PrimitiveKind primitiveKind4 = PrimitiveKind.BOOLEAN;
                builder.returnsPrimitive(primitiveKind4);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SignatureBuilder builder = (SignatureBuilder) obj;
        switch (this.arity) {
            case 0:
                buildFunctions(builder);
                break;
            case 1:
                buildFunctions(builder);
                break;
            case 2:
                buildFunctions(builder);
                break;
            case 3:
                buildFunctions(builder);
                break;
            case 4:
                buildFunctions(builder);
                break;
            case 5:
                buildFunctions(builder);
                break;
            case 6:
                buildFunctions(builder);
                break;
            case 7:
                buildFunctions(builder);
                break;
            case 8:
                buildFunctions(builder);
                break;
            case 9:
                buildFunctions(builder);
                break;
            case 10:
                buildFunctions(builder);
                break;
            case 11:
                buildFunctions(builder);
                break;
            case 12:
                buildFunctions(builder);
                break;
            case 13:
                buildFunctions(builder);
                break;
            case 14:
                buildFunctions(builder);
                break;
            case 15:
                buildFunctions(builder);
                break;
            case 16:
                buildFunctions(builder);
                break;
            case 17:
                buildFunctions(builder);
                break;
            case 18:
                buildFunctions(builder);
                break;
            case 19:
                buildFunctions(builder);
                break;
            default:
                buildFunctions(builder);
                break;
        }
        // The builder is changed in place, so the return value carries nothing but the unit
        // singleton.
        return UnitValue.INSTANCE;
    }
}
