// Stand-in for the app framework's Component (not served): what a form is made of.
package com.google.appinventor.components.runtime;

public interface Component {
}
