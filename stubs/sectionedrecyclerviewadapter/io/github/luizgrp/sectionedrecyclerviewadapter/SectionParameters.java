// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter: the layouts of a Section's header
// and items, built with SectionParameters.builder().itemResourceId(..).headerResourceId(..).build().
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {

    final int itemResourceId;
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only item and header layouts are kept; the library's builder also takes footer, loading,
     * failed and empty layouts.
     */
    public static final class Builder {
        private int itemResourceId;
        private int headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int layoutId) {
            this.itemResourceId = layoutId;
            return this;
        }

        public Builder headerResourceId(int layoutId) {
            this.headerResourceId = layoutId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
