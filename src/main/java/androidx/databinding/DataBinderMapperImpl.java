/*
 * Builds the merged mapper from two module mappers, com.v0321.edit0321's first and this app
 * module's second.
 */
package androidx.databinding;

/** What the data-binding compiler generates in the app module: the merged mapper listing each module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.v0321.edit0321.DataBinderMapperImpl());
        addMapper(new com.dallario.audioedit.DataBinderMapperImpl());
    }
}
