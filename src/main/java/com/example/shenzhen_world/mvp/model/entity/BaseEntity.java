package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;

/**
 * 实体基类
 */
public abstract class BaseEntity implements Serializable {
}
