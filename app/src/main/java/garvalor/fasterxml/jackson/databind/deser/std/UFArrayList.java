/*
 * Raw ArrayList subclass that adds only a fixed serialization version id.
 */
package garvalor.fasterxml.jackson.databind.deser.std;

import java.util.ArrayList;

public class UFArrayList<E> extends ArrayList
{
	private static final long serialVersionUID = 1L;
}
