/*
 * Declares a JSON-logic evaluator, which evaluates a rule object against a context map and returns
 * an EvalResult. It also defines OperatorTables, which maps operator names to singleton
 * implementations in two LinkedHashMaps. The operators table holds 27 entries: variable access,
 * missing-key checks, comparisons, arithmetic, equality, boolean logic, if, string operations,
 * merge and in. The arrayOperators table holds the six iteration operators: map, filter, reduce,
 * all, none and some.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import app.jsonpath.JsonPathResolver;
import access.Missing;
import access.MissingSome;

import arithmetic.Add;
import arithmetic.Divide;
import arithmetic.Max;
import arithmetic.Min;
import arithmetic.Modulo;
import arithmetic.Multiply;
import arithmetic.Subtract;

import arrays.ArrayFilter;
import arrays.ArrayMap;
import arrays.ArrayReduce;
import arrays.Merge;

import comparison.GreaterThan;
import comparison.GreaterThanOrEqual;
import comparison.LessThan;
import comparison.LessThanOrEqual;

import app.comparison.ComparisonOps;
import equality.Equal;

import logic.And;
import logic.DoubleNot;
import logic.If;
import logic.Not;
import logic.Or;

import maps.MapUtils;

import membership.In;

import quantifiers.All;
import quantifiers.None;
import quantifiers.Some;

import strictequality.StrictEqual;
import strictequality.StrictNotEqual;

import stringops.Cat;
import stringops.Substr;

public interface JsonLogicEvaluator {
    /**
     * The context is a raw Map, so the types of its keys and values are not checked at compile
     * time.
     */
    EvalResult evaluate(Object rule, Map context);

    /**
     * Each construction builds fresh maps, but the values are the shared INSTANCE or instance
     * singletons, so every table points to the same operator objects.
     */
    public final class OperatorTables {
        /**
         * Keyed by operator name, for the six operators that iterate over arrays.
         */
        public final LinkedHashMap arrayOperators;
        /**
         * Keyed by operator name, as it appears in a rule, for all the operators that are not
         * array iterators.
         */
        public final LinkedHashMap operators;

        public OperatorTables() {
            // The array length must equal the number of entries filled in below. To add an
            // operator, enlarge the array first, otherwise writing to index 27 throws
            // ArrayIndexOutOfBoundsException.
            Pair[] pairs = new Pair[27];
            JsonPathResolver jsonPathResolver = JsonPathResolver.instance;
            // "var" resolves through JsonPathResolver, whose singleton field is named instance
            // rather than INSTANCE.
            pairs[0] = new Pair("var", jsonPathResolver);
            MissingSome missingSome = MissingSome.INSTANCE;
            pairs[1] = new Pair("missing_some", missingSome);
            Missing missing = Missing.INSTANCE;
            pairs[2] = new Pair("missing", missing);
            GreaterThan greaterThan = GreaterThan.INSTANCE;
            pairs[3] = new Pair(">", greaterThan);
            GreaterThanOrEqual greaterThanOrEqual = GreaterThanOrEqual.INSTANCE;
            pairs[4] = new Pair(">=", greaterThanOrEqual);
            LessThan lessThan = LessThan.INSTANCE;
            pairs[5] = new Pair("<", lessThan);
            LessThanOrEqual lessThanOrEqual = LessThanOrEqual.INSTANCE;
            pairs[6] = new Pair("<=", lessThanOrEqual);
            Min min = Min.INSTANCE;
            pairs[7] = new Pair("min", min);
            Max max = Max.INSTANCE;
            pairs[8] = new Pair("max", max);
            Add add = Add.INSTANCE;
            pairs[9] = new Pair("+", add);
            Subtract subtract = Subtract.INSTANCE;
            pairs[10] = new Pair("-", subtract);
            Multiply multiply = Multiply.INSTANCE;
            pairs[11] = new Pair("*", multiply);
            Divide divide = Divide.INSTANCE;
            pairs[12] = new Pair("/", divide);
            Modulo modulo = Modulo.INSTANCE;
            pairs[13] = new Pair("%", modulo);
            Equal equal = Equal.INSTANCE;
            pairs[14] = new Pair("==", equal);
            ComparisonOps comparisonOps = ComparisonOps.INSTANCE;
            // "!=" maps to ComparisonOps, not to a class named like the other equality operators.
            pairs[15] = new Pair("!=", comparisonOps);
            StrictEqual strictEqual = StrictEqual.INSTANCE;
            pairs[16] = new Pair("===", strictEqual);
            StrictNotEqual strictNotEqual = StrictNotEqual.INSTANCE;
            pairs[17] = new Pair("!==", strictNotEqual);
            Not not = Not.INSTANCE;
            pairs[18] = new Pair("!", not);
            DoubleNot doubleNot = DoubleNot.INSTANCE;
            pairs[19] = new Pair("!!", doubleNot);
            And and = And.INSTANCE;
            pairs[20] = new Pair("and", and);
            Or or = Or.INSTANCE;
            pairs[21] = new Pair("or", or);
            If ifOperator = If.INSTANCE;
            pairs[22] = new Pair("if", ifOperator);
            Cat cat = Cat.INSTANCE;
            pairs[23] = new Pair("cat", cat);
            Substr substr = Substr.INSTANCE;
            pairs[24] = new Pair("substr", substr);
            Merge merge = Merge.INSTANCE;
            pairs[25] = new Pair("merge", merge);
            In inOperator = In.INSTANCE;
            pairs[26] = new Pair("in", inOperator);
            this.operators = MapUtils.fromPairs(pairs);
            // Again the length, 6, must match the number of array operators filled in below.
            Pair[] pairs2 = new Pair[6];
            ArrayMap arrayMap = ArrayMap.INSTANCE;
            pairs2[0] = new Pair("map", arrayMap);
            ArrayFilter arrayFilter = ArrayFilter.INSTANCE;
            pairs2[1] = new Pair("filter", arrayFilter);
            ArrayReduce arrayReduce = ArrayReduce.INSTANCE;
            pairs2[2] = new Pair("reduce", arrayReduce);
            All all = All.INSTANCE;
            pairs2[3] = new Pair("all", all);
            None none = None.INSTANCE;
            pairs2[4] = new Pair("none", none);
            Some some = Some.INSTANCE;
            pairs2[5] = new Pair("some", some);
            this.arrayOperators = MapUtils.fromPairs(pairs2);
        }
    }
}
