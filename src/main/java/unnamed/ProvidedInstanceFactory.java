/*
 * A value factory whose get builds a new ProvidedInstance on every call.
 */
package unnamed;

public final class ProvidedInstanceFactory implements ValueFactory
{
	public static ProvidedInstanceFactory create() {return ProvidedInstanceFactoryHolder.instance();}

	@Override public final Object get()
	{
		return new ProvidedInstance();
	}
}
