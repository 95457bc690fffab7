// Stand-in for DataFixerUpper's Type (library replacement): a data-fixer type; the host fixes no data.
package com.mojang.datafixers.types;

public abstract class Type<A>
{
}
