/*
 * An empty public class with no fields or methods.
 */
package lanvofen;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;

@AnyLogicInternalCodegenAPI
public class HyperArrays {
}
